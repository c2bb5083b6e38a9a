/*
 * Shows each school entry's name as a single line in the work_item layout; rows set no click
 * handling of their own, and each bind only replaces the text of tv_work.
 */
package com.elvono.navigator.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.SchoolBean;

import java.util.List;

public class SchoolAdapter extends BaseQuickAdapter<SchoolBean.DataBean, BaseViewHolder> {
    public SchoolAdapter(@Nullable List<SchoolBean.DataBean> data) {
        super(R.layout.work_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolBean.DataBean item) {
        bindSchool(helper, item);
    }

    protected void bindSchool(BaseViewHolder holder, SchoolBean.DataBean item) {
        holder.setText(R.id.tv_work, item.getName());
    }
}
