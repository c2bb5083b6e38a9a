/*
 * Collects coupons into one list of DataBean entries filled through setters, each with an id, a
 * numeric state and its text label, a start and end time, a title, a numeric type and its label.
 * The list is held by reference, so entries the caller adds to it later appear here.
 */
package com.elvono.navigator.bean;

import java.util.List;

/**
 * Coupons of every kind (cash, exchange, discount) in one list, built on the device from the
 * server's answers so that one screen shows them all.
 */
public class CashListBean {

    private List<DataBean> listBeans;

    public List<DataBean> getListBeans() {
        return listBeans;
    }

    public void setListBeans(List<DataBean> listBeans) {
        this.listBeans = listBeans;
    }

    public static class DataBean {

        private long id;
        /**
         * state and stateName are set by separate calls and nothing ties them together, so the
         * caller must set both for the label to match the number.
         */
        private int state;
        private String stateName;
        private long startTime;
        private long endTime;
        private String title;
        private int type;
        private String typeName;
        /**
         * Has a getter but no setter in this class, so it reads 0 unless filled some other way.
         */
        private int cashType;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getStateName() {
            return stateName;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getCashType() {
            return cashType;
        }
    }
}
