/*
 * Holds a response listing notes, next to the result code and message. Each note has its text,
 * creation time, like count, author name, avatar and a note id.
 */
package com.elvono.navigator.bean;

import java.util.List;

public class NoteMineBean {

    /**
     * Null until set; getData returns the list itself.
     */
    public List<DataBean> data;
    public String msg;
    public String result;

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

        public String content;
        public String createTime;
        /**
         * The only numeric field, it defaults to 0 when never set, while the String fields default
         * to null.
         */
        public int goodNum;
        public String headImg;
        /**
         * Kept as a String, so ids are passed along as text.
         */
        public String noteId;
        public String userName;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getGoodNum() {
            return goodNum;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getNoteId() {
            return noteId;
        }

        public String getUserName() {
            return userName;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setGoodNum(int goodNum) {
            this.goodNum = goodNum;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setNoteId(String noteId) {
            this.noteId = noteId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
