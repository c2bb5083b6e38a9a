/*
 * Holds a response with statistics: amounts for the current month, the month before and in total,
 * register counts for the same spans, and two month-by-month series for amount and count charts.
 * Each series is a list of entries pairing a yearMonth label with a num value. Every field has a
 * plain getter and setter with no checks.
 */
package com.elvono.navigator.bean;

import java.util.List;

public class PropertyBean {

    public DataBean data;
    public String msg;
    public String result;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public static class DataBean {

        /**
         * Amounts are doubles while the register counts below are ints; no field is derived from
         * another here, so totals are not recomputed from the monthly values.
         */
        public double beforeMonthAmount;
        public double nowMonthAmount;
        public int registerBeforeMonth;
        public int registerNowMonth;
        public int registerTotal;
        public double totalAmount;
        /**
         * Both chart lists are null until set, and their getters return them as-is.
         */
        public List<AmountBarChartBean> amountBarChart;
        public List<NumBarChartBean> numBarChart;

        public List<AmountBarChartBean> getAmountBarChart() {
            return amountBarChart;
        }

        public double getBeforeMonthAmount() {
            return beforeMonthAmount;
        }

        public double getNowMonthAmount() {
            return nowMonthAmount;
        }

        public List<NumBarChartBean> getNumBarChart() {
            return numBarChart;
        }

        public int getRegisterBeforeMonth() {
            return registerBeforeMonth;
        }

        public int getRegisterNowMonth() {
            return registerNowMonth;
        }

        public int getRegisterTotal() {
            return registerTotal;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setAmountBarChart(List<AmountBarChartBean> amountBarChart) {
            this.amountBarChart = amountBarChart;
        }

        public void setBeforeMonthAmount(double beforeMonthAmount) {
            this.beforeMonthAmount = beforeMonthAmount;
        }

        public void setNowMonthAmount(double nowMonthAmount) {
            this.nowMonthAmount = nowMonthAmount;
        }

        public void setNumBarChart(List<NumBarChartBean> numBarChart) {
            this.numBarChart = numBarChart;
        }

        public void setRegisterBeforeMonth(int registerBeforeMonth) {
            this.registerBeforeMonth = registerBeforeMonth;
        }

        public void setRegisterNowMonth(int registerNowMonth) {
            this.registerNowMonth = registerNowMonth;
        }

        public void setRegisterTotal(int registerTotal) {
            this.registerTotal = registerTotal;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        /**
         * AmountBarChartBean and NumBarChartBean have the same two fields but are separate types,
         * so a List of one cannot be assigned to a List of the other.
         */
        public static class AmountBarChartBean {

            /**
             * num is a String even for the amount series, so chart code must parse it, for example
             * "12.5" into 12.5.
             */
            public String num;
            public String yearMonth;

            public String getNum() {
                return num;
            }

            public String getYearMonth() {
                return yearMonth;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setYearMonth(String yearMonth) {
                this.yearMonth = yearMonth;
            }
        }

        /**
         * Entry in the count series, with the same shape as AmountBarChartBean.
         */
        public static class NumBarChartBean {

            public String num;
            public String yearMonth;

            public String getNum() {
                return num;
            }

            public String getYearMonth() {
                return yearMonth;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setYearMonth(String yearMonth) {
                this.yearMonth = yearMonth;
            }
        }
    }
}
