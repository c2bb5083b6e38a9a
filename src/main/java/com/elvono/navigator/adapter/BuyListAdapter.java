/*
 * Shows purchase records: each row gets the item name, its open date formatted yyyy-MM-dd, and a
 * duration line. That duration comes from the constructor's unit and count, so every row shows the
 * same one.
 */
package com.elvono.navigator.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.BuyListBean;

import java.text.SimpleDateFormat;
import java.util.List;

import unnamed.CacheUtils;

public class BuyListAdapter extends BaseQuickAdapter {

    /**
     * Applies to every row, together with durationUnit.
     */
    private int duration;
    private String durationUnit;

    public BuyListAdapter(@Nullable List<BuyListBean.ListBean> data, int duration, String durationUnit) {
        super(R.layout.buy_list_layout, data);
        this.duration = duration;
        this.durationUnit = durationUnit;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (BuyListBean.ListBean) item);
    }

    protected void bindItem(BaseViewHolder helper, BuyListBean.ListBean bean) {
        helper.setText(R.id.buyListCourseName, bean.getName());
        helper.setText(R.id.buyListTime, "开通时间：" + CacheUtils.formatDate(bean.getTime(), new SimpleDateFormat("yyyy-MM-dd")));
        // Rendered as unit*count; for example, unit "年" and duration 1 give "开通时长：年*1".
        helper.setText(R.id.buyListEndTime,  "开通时长：" + durationUnit + "*" + duration);
    }
}
