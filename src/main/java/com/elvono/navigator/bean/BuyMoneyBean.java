package com.elvono.navigator.bean;

import java.util.List;

/**
 * The prices of a selection of courses, one for each term the package is sold for.
 */
public class BuyMoneyBean {

    private String msg;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private double amount;

        public double getAmount() {
            return amount;
        }
    }
}
