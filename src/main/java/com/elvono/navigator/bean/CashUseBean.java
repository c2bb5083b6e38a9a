package com.elvono.navigator.bean;

/**
 * The price of an order with a coupon applied: what the coupon takes off, what is left to pay and
 * the order that the server opened.
 */
public class CashUseBean {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private double discountAmount;
        private double actualAmount;
        private long orderId;

        public double getDiscountAmount() {
            return discountAmount;
        }

        public double getActualAmount() {
            return actualAmount;
        }

        public long getOrderId() {
            return orderId;
        }
    }
}
