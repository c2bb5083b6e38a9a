/*
 * Lists unused coupons: each row is labelled 未使用 in blue and shows the amount after a ￥ sign, the
 * coupon name and the end date as yyyy-MM-dd.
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

public class CashCouponAdapter0 extends BaseQuickAdapter {

    public CashCouponAdapter0(@Nullable List data) {
        super(R.layout.cash_coupon_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (CashCouponBean.DataBean.Cc0Bean) item);
    }

    protected void bindItem(BaseViewHolder helper, CashCouponBean.DataBean.Cc0Bean data){
        helper.setText(R.id.tv_cash_type,"未使用");
        // The blue is looked up through the base adapter's mContext on every bind.
        helper.setTextColor(R.id.tv_cash_type,mContext.getResources().getColor(R.color.color_blue));
        // An amount of 20 shows as "￥20"; the amount is appended as returned, with no number
        // formatting.
        helper.setText(R.id.tv_cash_money,"￥"+data.getCouponCash().getAmount());
        helper.setText(R.id.tv_cash_name,data.getCouponCash().getName());
        helper.setText(R.id.tv_cash_time, CacheUtils.formatDate(data.getEndtime(), new SimpleDateFormat("yyyy-MM-dd")));
    }
}
