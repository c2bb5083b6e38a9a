package com.elvono.navigator.bean;

import java.util.List;

/**
 * The order of the question types: each type (otype) with the heading it is listed under.
 */
public class TestListBean {

    private String msg;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int otype;
        private String title;

        public int getOtype() {
            return otype;
        }

        public String getTitle() {
            return title;
        }
    }
}
