/*
 * Holds a long couponCashId, three int codes and a list of DataBean entries, each wrapping one
 * long categoryId. The list has the same shape as BuyPostBean's entries, with coupon fields added.
 */
package com.elvono.navigator.bean;

import java.util.List;

public class CashJson {

    private long couponCashId;
    private int setmealNum;
    /**
     * setmealNum, setmealType and couponVoucherType all default to 0, whereas BuyPostBean's
     * setmealNum starts at 1. None of them is checked against the list.
     */
    private int setmealType;
    private int couponVoucherType;
    /**
     * Null until setOrderSetmeals is called, and the list is kept by reference, so the getter
     * exposes the caller's own list.
     */
    private List<DataBean> orderSetmeals;

    public long getCouponCashId() {
        return couponCashId;
    }

    public void setCouponCashId(long couponCashId) {
        this.couponCashId = couponCashId;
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

    public List<DataBean> getOrderSetmeals() {
        return orderSetmeals;
    }

    public void setOrderSetmeals(List<DataBean> orderSetmeals) {
        this.orderSetmeals = orderSetmeals;
    }

    public int getCouponVoucherType() {
        return couponVoucherType;
    }

    public void setCouponVoucherType(int couponVoucherType) {
        this.couponVoucherType = couponVoucherType;
    }

    public static class DataBean {

        private long categoryId;

        public long getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }
    }
}
