package com.elvono.navigator.bean;

/**
 * The user's share address, without its scheme; the invitation code follows its first "=".
 */
public class ShareBean {

    private String msg;
    private String data;

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
