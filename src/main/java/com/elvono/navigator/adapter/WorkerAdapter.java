/*
 * Binds a list of worker entries to the work_item layout, showing only each entry's name in
 * tv_work.
 */
package com.elvono.navigator.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.WorkerBean;

import java.util.List;

public class WorkerAdapter extends BaseQuickAdapter<WorkerBean.DataBean, BaseViewHolder>{

    public WorkerAdapter(@Nullable List<WorkerBean.DataBean> data) {
        super(R.layout.work_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkerBean.DataBean item) {
        helper.setText(R.id.tv_work, item.getName());
    }
}
