package com.elvono.navigator.bean;

/**
 * How many coupons of each kind a user holds: exchange, cash and discount coupons.
 */
public class UserCashBean {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int userCouponCount;
        private int userCouponCashCount;
        private int userDiscouponCount;

        public int getUserCouponCount() {
            return userCouponCount;
        }

        public int getUserCouponCashCount() {
            return userCouponCashCount;
        }

        public int getUserDiscouponCount() {
            return userDiscouponCount;
        }
    }
}
