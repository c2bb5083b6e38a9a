package com.elvono.navigator.bean;

/**
 * The server's answer to paying an order in cash; only its message is read.
 */
public class CashOrderBean {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
