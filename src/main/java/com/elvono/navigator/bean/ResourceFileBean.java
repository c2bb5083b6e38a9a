/*
 * Holds a response that lists files: unlike the other wrappers, data is a list of DataBean
 * entries, with no paging object. Each entry carries a path, a display name, a numeric type with
 * its name, its own id, a resourcesId and a version number.
 */
package com.elvono.navigator.bean;

import java.util.List;

public class ResourceFileBean {

    public String msg;
    public String result;
    /**
     * Entries in the order supplied; null until set, and no lookup by id or version happens here.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(String result) {
        this.result = result;
    }


    public static class DataBean {

        public String filePath;
        public String fileShowName;
        public int fileType;
        public String fileTypeName;
        /**
         * id and resourcesId are longs while ResourceBean and ResourceDetailBean use int ids, so
         * matching a file to a resource compares a long with an int, which Java widens to long.
         */
        public long id;
        public long resourcesId;
        /**
         * A plain int; nothing here compares versions or picks the newest of several entries.
         */
        public int version;

        public String getFilePath() {
            return filePath;
        }

        public String getFileShowName() {
            return fileShowName;
        }

        public int getFileType() {
            return fileType;
        }

        public String getFileTypeName() {
            return fileTypeName;
        }

        public long getId() {
            return id;
        }

        public long getResourcesId() {
            return resourcesId;
        }

        public int getVersion() {
            return version;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setFileShowName(String fileShowName) {
            this.fileShowName = fileShowName;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public void setFileTypeName(String fileTypeName) {
            this.fileTypeName = fileTypeName;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setResourcesId(long resourcesId) {
            this.resourcesId = resourcesId;
        }

        public void setVersion(int version) {
            this.version = version;
        }

    }

}
