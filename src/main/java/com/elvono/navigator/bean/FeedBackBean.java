package com.elvono.navigator.bean;

/**
 * The server's answer to sent feedback; only its message is read.
 */
public class FeedBackBean {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
