package com.elvono.navigator.bean;

/**
 * One permission the app asks for, as listed to the user: its icon, title and what it is for.
 */
public class PermissionBean {

    private int image;
    private String title;
    private String content;

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
