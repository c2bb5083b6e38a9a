/*
 * Login reply: msg, then one DataBean carrying the token, the profile fields and a list of
 * CoursesUnexpiryBean entries that hold only a catid. Every field is exposed by getter only, so
 * the object is read-only once built.
 */
package com.elvono.navigator.bean;

import java.util.List;

/**
 * Answer to a login: the token sent with every later request, the user that AppSession keeps and
 * the categories of the courses that have not expired.
 */
public class LoginBean {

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
         * No check is made here, so a null or empty token passes through unchanged.
         */
        private String token;
        private long id;
        private String userName;
        private String headImage;
        private String telephone;
        private String sharecode;
        private String ucode;
        /**
         * time is a String rather than a long like id, so it has to be parsed before any
         * arithmetic.
         */
        private String time;
        private String userSchool;
        private String userCity;
        /**
         * To test a category, match its id against each entry's catid. A null or empty list gives
         * no match.
         */
        private List<CoursesUnexpiryBean> coursesUnexpiry;

        public String getToken() {
            return token;
        }

        public long getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getSharecode() {
            return sharecode;
        }

        public String getUcode() {
            return ucode;
        }

        public String getTime() {
            return time;
        }

        public String getUserSchool() {
            return userSchool;
        }

        public String getUserCity() {
            return userCity;
        }

        public List<CoursesUnexpiryBean> getCoursesUnexpiry() {
            return coursesUnexpiry;
        }

        public static class CoursesUnexpiryBean {

            private long catid;

            public long getCatid() {
                return catid;
            }
        }
    }
}
