package com.elvono.navigator.bean;

import java.util.List;

/**
 * The list of schools a user picks from, each an id and a name.
 */
public class SchoolBean {

    private String msg;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
