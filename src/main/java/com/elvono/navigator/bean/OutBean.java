package com.elvono.navigator.bean;

/**
 * The server's answer to an action that returns nothing (logout, a profile change, an exchange, a
 * share); only its message is read.
 */
public class OutBean {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
