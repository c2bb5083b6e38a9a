/*
 * Holds a count that starts at 1 and a list of OrderSetmealsBean entries, each of which wraps one
 * long categoryId.
 */
package com.elvono.navigator.bean;

import java.util.List;

public class BuyPostBean  {

    /**
     * Starts at 1, so an unset count reads as one rather than zero. Nothing ties it to the size of
     * orderSetmeals.
     */
    private int setmealNum = 1;
    private List<OrderSetmealsBean> orderSetmeals;

    public int getSetmealNum() {
        return setmealNum;
    }

    public void setSetmealNum(int setmealNum) {
        this.setmealNum = setmealNum;
    }

    public List<OrderSetmealsBean> getOrderSetmeals() {
        return orderSetmeals;
    }

    public void setOrderSetmeals(List<OrderSetmealsBean> orderSetmeals) {
        this.orderSetmeals = orderSetmeals;
    }

    public static class OrderSetmealsBean {
        private long categoryId;

        public long getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }
    }
}
