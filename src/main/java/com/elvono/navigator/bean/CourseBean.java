/*
 * The answer nests one DataBean holding the list of courses still in force; each entry names the
 * course and gives its category id and the start and end of its term as long values.
 */
package com.elvono.navigator.bean;

import java.util.List;

/**
 * The courses a user has bought and that have not expired yet, each with its category and term.
 */
public class CourseBean {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Stays null, not empty, when the answer has no such list, so check it before looping.
         */
        private List<NotexpiredBean> notexpired;

        public List<NotexpiredBean> getNotexpired() {
            return notexpired;
        }

        public static class NotexpiredBean {

            private String name;
            private long catid;
            private long starttime;
            private long endtime;

            public String getName() {
                return name;
            }

            public long getCatid() {
                return catid;
            }

            public long getStarttime() {
                return starttime;
            }

            public long getEndtime() {
                return endtime;
            }
        }
    }
}
