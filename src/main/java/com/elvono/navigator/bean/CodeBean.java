package com.elvono.navigator.bean;

/**
 * Answer to an SMS code request: data holds the code sent and the phone it went to. The screens
 * compare what the user types with data.smscode, and the phone with data.telephone.
 */
public class CodeBean {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String smscode;
        private String telephone;

        public String getSmscode() {
            return smscode;
        }

        public String getTelephone() {
            return telephone;
        }
    }
}
