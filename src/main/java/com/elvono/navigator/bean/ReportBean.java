package com.elvono.navigator.bean;

import java.util.List;

/**
 * A user's mock exam results for a category: when each exam was taken, how long it took (ctime,
 * in seconds) and its score.
 */
public class ReportBean {

    private String msg;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private long createtime;
        private double ctime;
        private String score;

        public long getCreatetime() {
            return createtime;
        }

        public double getCtime() {
            return ctime;
        }

        public String getScore() {
            return score;
        }
    }
}
