package com.elvono.navigator.bean;

/**
 * A picture of a question and whether its last load failed (a tap then retries it).
 */
public class PicBean {

    private String pic;
    private boolean picError;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public boolean isPicError() {
        return picError;
    }

    public void setPicError(boolean picError) {
        this.picError = picError;
    }
}
