package com.elvono.navigator.bean;

/**
 * The server's answer to an Alipay payment request: the signed order string that Alipay is started with.
 */
public class AliPayBean {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String alipaydata;

        public String getAlipaydata() {
            return alipaydata;
        }
    }
}
