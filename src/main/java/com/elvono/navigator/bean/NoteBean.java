/*
 * Notes reply: msg, then a DataBean with one NotesBean for the user's own note and a list of
 * OtherNtsBean. Each other note carries its author in a nested NgUserModelBean. Every field is
 * read through a getter only.
 */
package com.elvono.navigator.bean;

import java.util.List;

/**
 * The notes on a question: the user's own note, and other users' notes with their authors and
 * likes.
 */
public class NoteBean {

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
         * A single object, not a list, and it may be null.
         */
        private NotesBean notes;
        private List<OtherNtsBean> otherNts;

        public NotesBean getNotes() {
            return notes;
        }

        public List<OtherNtsBean> getOtherNts() {
            return otherNts;
        }

        /**
         * The own note has only an id and content, with no time, likes or author, unlike
         * OtherNtsBean.
         */
        public static class NotesBean {

            private long id;
            private String content;

            public long getId() {
                return id;
            }

            public String getContent() {
                return content;
            }
        }

        public static class OtherNtsBean {

            private long id;
            private String content;
            private long createtime;
            /**
             * goodnum is a plain int count; nothing here keeps it from being negative.
             */
            private int goodnum;
            /**
             * The author sits one level deeper, so a name takes getNgUserModel().getUserName(),
             * and the middle object may be null.
             */
            private NgUserModelBean ngUserModel;

            public long getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public long getCreatetime() {
                return createtime;
            }

            public int getGoodnum() {
                return goodnum;
            }

            public NgUserModelBean getNgUserModel() {
                return ngUserModel;
            }

            public static class NgUserModelBean {

                private String headImage;
                private String userName;

                public String getHeadImage() {
                    return headImage;
                }

                public String getUserName() {
                    return userName;
                }
            }
        }
    }
}
