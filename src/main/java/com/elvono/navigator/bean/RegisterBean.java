package com.elvono.navigator.bean;

/**
 * Answer to a registration: only msg is read ("success" or the reason it was refused).
 */
public class RegisterBean {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
