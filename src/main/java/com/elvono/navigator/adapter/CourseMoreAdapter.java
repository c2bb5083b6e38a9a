/*
 * Category picker rows that show each category's name. Only the row at selectedPosition is marked
 * selected.
 */
package com.elvono.navigator.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.MealBean;

import java.util.List;

public class CourseMoreAdapter extends BaseQuickAdapter {

    /**
     * Starts on the first row; setSelectedPosition moves it and rebinds every row.
     */
    private int selectedPosition = 0;

    public CourseMoreAdapter(@Nullable List data) {
        super(R.layout.course_more_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (MealBean.DataBean.CategorysBean) item);
    }

    public void setSelectedPosition(int position){
        selectedPosition = position;
        notifyDataSetChanged();
    }

    protected void bindItem(BaseViewHolder helper, MealBean.DataBean.CategorysBean item){
        TextView textView = helper.getView(R.id.tvCourseMore);
        textView.setText(item.getCname());
        // Both branches set the state, so a recycled view can't carry selection over from another
        // row.
        if (selectedPosition == helper.getAdapterPosition()){
            textView.setSelected(true);
        }else{
            textView.setSelected(false);
        }
    }
}
