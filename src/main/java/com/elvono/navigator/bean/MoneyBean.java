package com.elvono.navigator.bean;

/**
 * A checked withdrawal: the service charge and the amount that is paid out after it.
 */
public class MoneyBean {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private double serviceCharge;
        private double targetAmount;

        public double getServiceCharge() {
            return serviceCharge;
        }

        public double getTargetAmount() {
            return targetAmount;
        }
    }
}
