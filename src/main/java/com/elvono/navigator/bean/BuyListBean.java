/*
 * Holds a checkout selection filled through setters: a main name, a total price, the package term
 * as number and type, a type label, and one ListBean per category with its id and time. Because it
 * travels through Java serialization, every object it reaches must be serializable too.
 */
package com.elvono.navigator.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The purchase being checked out, built on the device: the package, its term and price and the
 * categories it opens. Handed to the order screen as an Intent extra.
 */
public class BuyListBean implements Serializable {

    private String mainName;
    private double totalAmount;
    private int setmealNum;
    private int setmealType;
    private String typeName;
    /**
     * Stored by reference in setListBeans, so changes the caller makes to the list afterwards show
     * here; the List implementation itself must also be serializable for the bean to be written.
     */
    private List<ListBean> listBeans;

    public String getMainName() {
        return mainName;
    }

    public void setMainName(String mainName) {
        this.mainName = mainName;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getSetmealNum() {
        return setmealNum;
    }

    public void setSetmealNum(int setmealNum) {
        this.setmealNum = setmealNum;
    }

    public int getSetmealType() {
        return setmealType;
    }

    public void setSetmealType(int setmealType) {
        this.setmealType = setmealType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<ListBean> getListBeans() {
        return listBeans;
    }

    public void setListBeans(List<ListBean> listBeans) {
        this.listBeans = listBeans;
    }

    /**
     * Implements Serializable as well: serializing a BuyListBean whose list held an entry that was
     * not serializable would throw NotSerializableException.
     */
    public static class ListBean implements Serializable {

        private String name;
        private long categoryId;
        private long time;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
