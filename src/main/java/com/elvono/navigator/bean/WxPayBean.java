/*
 * Holds the parsed reply to a WeChat payment request: msg is the server's status text, and data
 * wraps wxpaydata, which holds the six values of a prepaid order. The class has no setters or
 * logic, so every field holds only what the parser put in it. Any value the reply lacked stays
 * null, or 0 for none here since all are objects.
 */
package com.elvono.navigator.bean;

/**
 * The server's answer to a WeChat payment request: the prepaid order that WeChat Pay is started with.
 */
public class WxPayBean {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private WxpaydataBean wxpaydata;

        public WxpaydataBean getWxpaydata() {
            return wxpaydata;
        }

        /**
         * All six values are Strings, timestamp included, so each keeps the exact text the reply
         * carried.
         */
        public static class WxpaydataBean {

            private String appid;
            private String mch_id;
            private String prepay_id;
            private String nonce_str;
            private String timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getMch_id() {
                return mch_id;
            }

            public String getPrepay_id() {
                return prepay_id;
            }

            public String getNonce_str() {
                return nonce_str;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
