/*
 * Order list reply: msg, then a list of DataBean, one per order, each with its ids, amounts,
 * package number and type, deadline and a list of category entries. Every field is read through a
 * getter only.
 */
package com.elvono.navigator.bean;

import java.util.List;

/**
 * A user's orders: number, package, the categories bought, term, amounts and whether each is paid
 * (payStatus 1 paid; 0 and 2 unpaid).
 */
public class MyOrderBean {

    private String msg;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private long id;
        private String code;
        private String title;
        private List<NewOrderCategoryVOsBean> newOrderCategoryVOs;
        private long createTime;
        /**
         * deadline is a String while createTime is a long, so the two cannot be compared without
         * parsing.
         */
        private String deadline;
        private int setmealNum;
        private int setmealType;
        /**
         * totalAmount and actualAmount are doubles, so sums can carry binary rounding: 0.1 + 0.2
         * gives 0.30000000000000004. Round before display, or compare with a tolerance.
         */
        private double totalAmount;
        private double actualAmount;
        /**
         * Test for paid with payStatus == 1; a test such as payStatus != 0 would count 2 as paid.
         */
        private int payStatus;

        public long getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        public List<NewOrderCategoryVOsBean> getNewOrderCategoryVOs() {
            return newOrderCategoryVOs;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getDeadline() {
            return deadline;
        }

        public int getSetmealNum() {
            return setmealNum;
        }

        public int getSetmealType() {
            return setmealType;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public double getActualAmount() {
            return actualAmount;
        }

        public int getPayStatus() {
            return payStatus;
        }

        /**
         * One order can hold several of these, each a category id with its name; the list may be
         * null.
         */
        public static class NewOrderCategoryVOsBean {

            private String categoryName;
            private long categoryId;

            public String getCategoryName() {
                return categoryName;
            }

            public long getCategoryId() {
                return categoryId;
            }
        }
    }
}
