/*
 * Reply for the home screen: a message, then a DataBean that holds a list of MessagesBean items
 * and a single CategoryBean. Every field is read through a getter only, and nothing here fills
 * them, so each getter returns null or 0 until the object is populated from outside.
 */
package com.elvono.navigator.bean;

import java.util.List;

/**
 * The home screen's data: the latest messages and the figures of the chosen category.
 */
public class HomeBean {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<MessagesBean> messages;
        /**
         * A single category, not a list; it may be null even when messages is present.
         */
        private CategoryBean category;

        public List<MessagesBean> getMessages() {
            return messages;
        }

        public CategoryBean getCategory() {
            return category;
        }

        public static class MessagesBean {

            private String title;
            private long createtime;
            private String img;
            private String content;

            public String getTitle() {
                return title;
            }

            public long getCreatetime() {
                return createtime;
            }

            public String getImg() {
                return img;
            }

            public String getContent() {
                return content;
            }
        }

        public static class CategoryBean {

            /**
             * parentId is a plain long; nothing here checks that it names an existing category.
             */
            private long parentId;
            private String describe;
            private int questionNum;
            /**
             * cversion is a String, so String.compareTo orders versions as text: "10" sorts before
             * "9".
             */
            private String cversion;

            public long getParentId() {
                return parentId;
            }

            public String getDescribe() {
                return describe;
            }

            public int getQuestionNum() {
                return questionNum;
            }

            public String getCversion() {
                return cversion;
            }
        }
    }
}
