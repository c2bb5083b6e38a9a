/*
 * Holds a response whose data says whether a coupon is available and gives its url, next to the
 * result code and message.
 */
package com.elvono.navigator.bean;

public class HomeCouponBean {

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
        public String couponUrl;
        /**
         * Independent of couponUrl; nothing here ties a null url to a false flag.
         */
        public boolean hasCoupon;

        public String getCouponUrl() {
            return couponUrl;
        }

        public boolean isHasCoupon() {
            return hasCoupon;
        }

        public void setCouponUrl(String couponUrl) {
            this.couponUrl = couponUrl;
        }

        public void setHasCoupon(boolean hasCoupon) {
            this.hasCoupon = hasCoupon;
        }
    }
}
