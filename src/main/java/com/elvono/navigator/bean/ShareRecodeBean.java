/*
 * Holds a message and a data object with two lists: counts per share type, and users not yet
 * paying. Each not-paying entry is a wrapper around an object holding only the invited user's
 * picture and name. Only getters exist, so nothing can be changed through these classes.
 */
package com.elvono.navigator.bean;

import java.util.List;

/**
 * A user's shares: how often each way of sharing was used (sharetype 0 QQ, 1 WeChat, else other),
 * and the invited users who have not paid yet.
 */
public class ShareRecodeBean {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ShareItemsBean> shareItems;
        private List<SaNotPaysBean> saNotPays;

        public List<ShareItemsBean> getShareItems() {
            return shareItems;
        }

        public List<SaNotPaysBean> getSaNotPays() {
            return saNotPays;
        }

        public static class ShareItemsBean {

            /**
             * sharetype and num are ints and read 0 when unset, so an entry missing its type is
             * counted as type 0.
             */
            private int sharetype;
            private int num;

            public int getSharetype() {
                return sharetype;
            }

            public int getNum() {
                return num;
            }
        }

        public static class SaNotPaysBean {

            /**
             * Null unless filled, so reading a name or picture needs a null check on this wrapper
             * first.
             */
            private InvitationUserBean invitationUser;

            public InvitationUserBean getInvitationUser() {
                return invitationUser;
            }

            public static class InvitationUserBean {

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
