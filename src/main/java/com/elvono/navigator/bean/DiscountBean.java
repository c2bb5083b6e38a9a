/*
 * Holds a reply message and a list of coupon records, exposed only through getters. Nothing in the
 * class assigns a field, so a bean that was never filled returns null for msg and data and 0 for
 * the numbers.
 */
package com.elvono.navigator.bean;

import java.util.List;

/**
 * A user's discount coupons, each with its state, term, title and type.
 */
public class DiscountBean {

    private String msg;
    /**
     * May be null as well as empty, so check for null before iterating.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private long id;
        private int state;
        /**
         * stateName and typeName are text carried beside the int codes state and type; nothing
         * here keeps a code and its text in step.
         */
        private String stateName;
        private long startTime;
        private long endTime;
        private String title;
        private int type;
        private String typeName;

        public long getId() {
            return id;
        }

        public int getState() {
            return state;
        }

        public String getStateName() {
            return stateName;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
