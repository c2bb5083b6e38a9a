package com.elvono.navigator.bean;

import java.util.List;

/**
 * The message channels of a user, each with its type, name, subtitle, icon and its messages.
 */
public class MessageBean {

    private String msg;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int type;
        private String name;
        private String subName;
        private String icon;
        private List<MessagesDetailListBean> messagesDetailList;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getSubName() {
            return subName;
        }

        public String getIcon() {
            return icon;
        }

        public List<MessagesDetailListBean> getMessagesDetailList() {
            return messagesDetailList;
        }

        /**
         * One message of a channel; it is handed on whole and none of its fields is read here.
         */
        public static class MessagesDetailListBean {
        }
    }
}
