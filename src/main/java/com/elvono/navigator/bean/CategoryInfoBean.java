package com.elvono.navigator.bean;

/**
 * One question-bank category with the version of its questions, to tell when a download is stale.
 */
public class CategoryInfoBean {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private long cid;
        private String cname;
        private String cversion;

        public long getCid() {
            return cid;
        }

        public String getCname() {
            return cname;
        }

        public String getCversion() {
            return cversion;
        }
    }
}
