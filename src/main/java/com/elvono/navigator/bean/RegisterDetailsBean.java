/*
 * Holds one page of a paged list: the number of pages and the current page's records, each with a
 * registration time, phone number and open state, all kept as strings.
 */
package com.elvono.navigator.bean;

import java.util.List;

/**
 * One page of the users a user brought in: when each registered, the phone number and whether it opened.
 */
public class RegisterDetailsBean {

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
         * pages reads 0 when unset and records reads null, so a caller paging through must check
         * both.
         */
        private int pages;
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String regTime;
            private String telphone;
            private String openState;

            public String getRegTime() {
                return regTime;
            }

            public String getTelphone() {
                return telphone;
            }

            public String getOpenState() {
                return openState;
            }
        }
    }
}
