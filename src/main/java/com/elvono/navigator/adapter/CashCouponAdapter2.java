/*
 * Lists used coupons in the same cash_coupon_item layout. Rows are labelled 已使用 and show the ￥
 * amount, the coupon name and the end date as yyyy-MM-dd.
 */
package com.elvono.navigator.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.CashCouponBean;

import java.text.SimpleDateFormat;
import java.util.List;

import unnamed.CacheUtils;

public class CashCouponAdapter2 extends BaseQuickAdapter {

    public CashCouponAdapter2(@Nullable List data) {
        super(R.layout.cash_coupon_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (CashCouponBean.DataBean.Cc2Bean) item);
    }

    protected void bindItem(BaseViewHolder helper, CashCouponBean.DataBean.Cc2Bean data){
        // No text color is set here, so the label keeps the layout's color rather than the blue
        // used for unused coupons.
        helper.setText(R.id.tv_cash_type,"已使用");
        helper.setText(R.id.tv_cash_money,"￥"+data.getCouponCash().getAmount());
        helper.setText(R.id.tv_cash_name,data.getCouponCash().getName());
        helper.setText(R.id.tv_cash_time, CacheUtils.formatDate(data.getEndtime(), new SimpleDateFormat("yyyy-MM-dd")));

    }
}
