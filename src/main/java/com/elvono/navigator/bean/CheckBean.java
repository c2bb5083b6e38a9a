package com.elvono.navigator.bean;

/**
 * An answer whose data is one string, such as the address of a page or an image.
 */
public class CheckBean {

    private String result;
    private String msg;
    private String data;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
