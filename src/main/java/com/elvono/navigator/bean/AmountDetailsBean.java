/*
 * The answer holds a msg and one data page; the page carries the total page count and that page's
 * records, and each record keeps its pay time, phone and amount as text.
 */
package com.elvono.navigator.bean;

import java.util.List;

/**
 * One page of the payments made by the users a user brought in: when, by whom and how much.
 */
public class AmountDetailsBean {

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
         * Stays 0 when the answer has no pages value, the default for an int field.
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

            private String payTime;
            private String telphone;
            /**
             * Held as a String, so it must be parsed before any sum or comparison by value.
             */
            private String amount;

            public String getPayTime() {
                return payTime;
            }

            public String getTelphone() {
                return telphone;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
