/*
 * Holds one note shown for a question: its id, author image and name, content and time text, a
 * like count and two flags. All fields are set together by the single constructor and can be
 * changed later by setters or by direct field access.
 */
package com.elvono.navigator.bean;

public class QuestionNoteBean {

    /**
     * Both boolean fields carry an is prefix, so their accessors are isVisible()/setVisible() and
     * isGood()/setGood(), and bean introspection sees the properties as visible and good.
     */
    public boolean isVisible;
    public String nId;
    public String img;
    public String name;
    /**
     * goodNum and isGood are separate fields; setGood does not change goodNum, so a caller that
     * toggles the flag must adjust the count itself.
     */
    public int goodNum;
    public String content;
    public String time;
    public boolean isGood;

    public QuestionNoteBean(boolean isVisible, String nId, String img, String name, int goodNum, String content, String time, boolean isGood) {
        this.isVisible = isVisible;
        this.nId = nId;
        this.img = img;
        this.name = name;
        this.goodNum = goodNum;
        this.content = content;
        this.time = time;
        this.isGood = isGood;
    }

    public String getContent() {
        return content;
    }

    public int getGoodNum() {
        return goodNum;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getnId() {
        return nId;
    }

    public boolean isGood() {
        return isGood;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGood(boolean good) {
        isGood = good;
    }

    public void setGoodNum(int goodNum) {
        this.goodNum = goodNum;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public void setnId(String nId) {
        this.nId = nId;
    }

}
