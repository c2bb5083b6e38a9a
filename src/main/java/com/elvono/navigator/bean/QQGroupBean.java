package com.elvono.navigator.bean;

import java.util.List;

/**
 * The groups and service accounts a user can join or write to: each with its name, number, join
 * key and picture.
 */
public class QQGroupBean {

    private String msg;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String key;
        private String qq;
        private String pic;

        public String getName() {
            return name;
        }

        public String getKey() {
            return key;
        }

        public String getQq() {
            return qq;
        }

        public String getPic() {
            return pic;
        }
    }
}
