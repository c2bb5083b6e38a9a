package com.elvono.navigator.bean;

/**
 * One entry of the home screen's icon grid: its image resource and its name.
 */
public class HomeIconBean {

    private int icon;
    private String name;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
