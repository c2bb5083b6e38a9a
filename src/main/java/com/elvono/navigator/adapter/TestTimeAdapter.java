/*
 * Lists scheduled exams, each row showing its category path as title, the exam date, the place,
 * and change and delete buttons.
 */
package com.elvono.navigator.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.TestTimeBean;

import java.text.SimpleDateFormat;
import java.util.List;

import unnamed.CacheUtils;

public class TestTimeAdapter extends BaseQuickAdapter<TestTimeBean.DataBean, BaseViewHolder> {
    public TestTimeAdapter(@Nullable List<TestTimeBean.DataBean> data) {
        super(R.layout.test_time_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestTimeBean.DataBean item) {
        bindTestTime(helper, item);
    }

    protected void bindTestTime(BaseViewHolder holder, TestTimeBean.DataBean item) {
        TestTimeBean.DataBean bean = item;
        // The title joins the parent and own category names with a hyphen, e.g. parent A and
        // category B give A-B.
        holder.setText(
                R.id.tv_test_item_title,
                bean.getCategory().getParentCategory().getCname() + "-" +
                        bean.getCategory().getCname());
        // Only the date part of endtime is shown, after the 考试时间： label.
        holder.setText(
                R.id.tv_test_item_time, "考试时间：" +
                        CacheUtils.formatTime(item.getEndtime(), new SimpleDateFormat("yyyy-MM-dd")));
        holder.setText(R.id.tv_test_item_address, "考试地点：" + bean.getPlaceName());
        // These ids go to the adapter's item-child click listener, which has to tell change from
        // delete by view id.
        holder.addOnClickListener(R.id.tv_change_test);
        holder.addOnClickListener(R.id.tv_del_test);
    }
}
