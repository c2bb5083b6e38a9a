/*
 * A card record with a nullable Long id and fifteen text fields: a type, three levels, a keyword
 * with a sub level and sub keyword, region, name, title, time, school, money, total and image. It
 * is built either all at once through the full constructor or empty and then filled through
 * setters.
 */
package com.elvono.navigator.bean;

/**
 * A card of the card list. type "0" general, "1" school, "2" special, "3" hospital.
 */
public class DBCardBean {
    /**
     * A boxed Long, so it can hold null where a primitive would hold 0; the no-argument
     * constructor leaves it null.
     */
    private Long id;
    /**
     * Held as a String, so compare it with equals, not ==, when checking a card's type.
     */
    private String type;
    private String level1;
    private String level2;
    private String level3;
    private String keyword;
    private String subLevel;
    private String subKeyword;
    private String region;
    private String name;
    private String title;
    private String time;
    private String school;
    /**
     * money and total are text too, so they need parsing before any numeric use.
     */
    private String money;
    private String total;
    private String image;

    /**
     * Assigns each argument to the field of the same name in declaration order. Every parameter
     * after id is a String, so two swapped arguments still compile and silently store values in
     * the wrong fields; check the order when adding or moving a field.
     */
    public DBCardBean(Long id, String type, String level1, String level2, String level3, String keyword, String subLevel, String subKeyword, String region, String name, String title, String time, String school, String money, String total, String image) {
        this.id = id;
        this.type = type;
        this.level1 = level1;
        this.level2 = level2;
        this.level3 = level3;
        this.keyword = keyword;
        this.subLevel = subLevel;
        this.subKeyword = subKeyword;
        this.region = region;
        this.name = name;
        this.title = title;
        this.time = time;
        this.school = school;
        this.money = money;
        this.total = total;
        this.image = image;
    }

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public DBCardBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLevel1() {
        return level1;
    }

    public void setLevel1(String level1) {
        this.level1 = level1;
    }

    public String getLevel2() {
        return level2;
    }

    public void setLevel2(String level2) {
        this.level2 = level2;
    }

    public String getLevel3() {
        return level3;
    }

    public void setLevel3(String level3) {
        this.level3 = level3;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getSubLevel() {
        return subLevel;
    }

    public void setSubLevel(String subLevel) {
        this.subLevel = subLevel;
    }

    public String getSubKeyword() {
        return subKeyword;
    }

    public void setSubKeyword(String subKeyword) {
        this.subKeyword = subKeyword;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getImage() {
        return image;
    }

    /**
     * Like every setter here, stores the value with no check, so null or empty text is accepted as
     * is.
     */
    public void setImage(String image) {
        this.image = image;
    }
}
