/*
 * Wraps a message and one DataBean that splits coupon records into two lists, cc0 and cc2. Cc0Bean
 * and Cc2Bean have the same fields and getters but are separate classes, so a list of one cannot
 * be passed where the other is expected. Code that handles both has to be written twice, or it can
 * work on the CouponBean they share.
 */
package com.elvono.navigator.bean;

import java.util.List;

/**
 * A user's exchange coupons: cc0 the unused ones, cc2 the used ones, each with its term and the
 * coupon's name and number of days.
 */
public class ExchangeBean {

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
        /**
         * Each list may be null independently; a null cc2 says nothing about cc0.
         */
        private List<Cc2Bean> cc2;

        public List<Cc0Bean> getCc0() {
            return cc0;
        }

        public List<Cc2Bean> getCc2() {
            return cc2;
        }

        /**
         * Identical in shape to Cc2Bean below; a change to one record type does not reach the
         * other.
         */
        public static class Cc0Bean {

            private long id;
            private long starttime;
            private long endtime;
            private CouponBean coupon;

            public long getId() {
                return id;
            }

            public long getStarttime() {
                return starttime;
            }

            public long getEndtime() {
                return endtime;
            }

            public CouponBean getCoupon() {
                return coupon;
            }
        }

        public static class Cc2Bean {

            private long id;
            private long starttime;
            private long endtime;
            private CouponBean coupon;

            public long getId() {
                return id;
            }

            public long getStarttime() {
                return starttime;
            }

            public long getEndtime() {
                return endtime;
            }

            public CouponBean getCoupon() {
                return coupon;
            }
        }

        /**
         * The only type both record classes share, so logic over a coupon's name and num can take
         * either list's coupon; getCoupon may still return null.
         */
        public static class CouponBean {

            private String name;
            private int num;

            public String getName() {
                return name;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
