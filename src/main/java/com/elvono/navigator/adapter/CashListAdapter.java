/*
 * Lists coupons with their state, type name and title, plus a validity line showing the start and
 * end dates as yyyy-MM-dd.
 */
package com.elvono.navigator.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.CashListBean;

import java.text.SimpleDateFormat;
import java.util.List;

import unnamed.CacheUtils;

public class CashListAdapter extends BaseQuickAdapter {

    public CashListAdapter(@Nullable List data) {
        super(R.layout.cash_list_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (CashListBean.DataBean) item);
    }

    protected void bindItem(BaseViewHolder helper, CashListBean.DataBean bean) {
        helper.setText(R.id.cashState, bean.getStateName());
        helper.setText(R.id.cashType, bean.getTypeName());
        helper.setText(R.id.cashName, bean.getTitle());
        // Each date gets its own SimpleDateFormat. The two are joined with "-", the same character
        // that separates the parts within each date.
        helper.setText(R.id.cashTime, "有效时间："
                + CacheUtils.formatDate(bean.getStartTime(), new SimpleDateFormat("yyyy-MM-dd"))
                + "-" + CacheUtils.formatDate(bean.getEndTime(), new SimpleDateFormat("yyyy-MM-dd")));
    }
}
