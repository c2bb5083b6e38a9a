/*
 * Both lists are filled without setters and share the nested CouponCashBean for the coupon's name
 * and amount; a list stays null when its field is not set.
 */
package com.elvono.navigator.bean;

import java.util.List;

/**
 * A user's cash coupons: cc0 the unused ones, cc2 the used ones, each with its term and the
 * coupon's name and amount.
 */
public class CashCouponBean {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<Cc0Bean> cc0;
        private List<Cc2Bean> cc2;

        public List<Cc0Bean> getCc0() {
            return cc0;
        }

        public List<Cc2Bean> getCc2() {
            return cc2;
        }

        /**
         * Cc0Bean and Cc2Bean carry the same three fields but are separate types, so a list of one
         * cannot be passed where the other is expected; code showing both must read each in turn.
         */
        public static class Cc0Bean {

            /**
             * Start and end of the coupon's term as long values; both read 0 when unset.
             */
            private long starttime;
            private long endtime;
            private CouponCashBean couponCash;

            public long getStarttime() {
                return starttime;
            }

            public long getEndtime() {
                return endtime;
            }

            public CouponCashBean getCouponCash() {
                return couponCash;
            }
        }

        public static class Cc2Bean {

            private long starttime;
            private long endtime;
            private CouponCashBean couponCash;

            public long getStarttime() {
                return starttime;
            }

            public long getEndtime() {
                return endtime;
            }

            public CouponCashBean getCouponCash() {
                return couponCash;
            }
        }

        public static class CouponCashBean {

            private String name;
            /**
             * Kept as text; parse it before doing arithmetic, and expect null when the field is
             * not set.
             */
            private String amount;

            public String getName() {
                return name;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
