/*
 * Shows a sectioned list of courses. Section headers carry a category name, and items carry a
 * child course with its open and free badges. Both bind paths cast to MealItem, reading head for
 * headers and child for items. A course is highlighted when its cid matches the category id from
 * AppSession and the current keyword passes CacheUtils.isValid.
 */
package com.elvono.navigator.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.MealBean;
import com.elvono.navigator.widget.MyBaseSectionQuickAdapter;

import java.util.List;

import unnamed.AppSession;
import unnamed.BaseSectionItem;
import unnamed.CacheUtils;
import unnamed.MealItem;

public class MealAdapter extends MyBaseSectionQuickAdapter {

    public MealAdapter(List data) {
        super(R.layout.classify_right_item, R.layout.classify_head_item, data);
    }

    /**
     * Starts at 0 and keeps its last value whenever AppSession reports a category id that is not
     * positive.
     */
    private long selectedCid = 0;
    private String keyword = "";

    @Override
    public void convertSectionHeader(BaseViewHolder helper, BaseSectionItem item) {
        bindSection(helper, (MealItem) item);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (MealItem) item);
    }

    /**
     * Redraws every row so that each highlight is recomputed against the new keyword.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    //显示的数据在这里处理
    protected void bindSection(BaseViewHolder helper, MealItem item) {
        helper.setText(R.id.tv_classify_name, item.head.getCname());
    }

    //显示的数据在这里处理
    protected void bindItem(BaseViewHolder helper, MealItem item) {
        MealBean.DataBean.CategorysBean.ChildrenBeanX.ChildrenBean children = item.child;

        if (AppSession.getCategoryId() > 0) {
            selectedCid = AppSession.getCategoryId();
        }

        helper.setText(R.id.tv_course_name, children.getCname());
        // Example: with AppSession id 12, a child with cid 12 and a keyword that isValid accepts
        // gets the selected background. Every other child gets the plain one.
        if (selectedCid == children.getCid() && CacheUtils.isValid(keyword)) {
            helper.setBackgroundRes(R.id.rl_course_back, R.mipmap.round_classify_sel);
        } else {
            helper.setBackgroundRes(R.id.rl_course_back, R.mipmap.round_classify);
        }

        // setGone(id, true) shows the view and false hides it. So the open badge appears only for
        // state 1, and the free badge only when isfree is 0.
        if (children.getOpenState() == 1) {
            //开通
            helper.setGone(R.id.iv_kt, true);
        } else {
            //没开通
            helper.setGone(R.id.iv_kt, false);
        }

        if (children.getIsfree() == 0) {
            //免费
            helper.setGone(R.id.iv_mf, true);
        } else {
            //收费
            helper.setGone(R.id.iv_mf, false);
        }
    }
}
