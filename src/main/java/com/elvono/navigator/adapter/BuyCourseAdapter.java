/*
 * Binds a sectioned list in which each header row is a category and each child row is a course. A
 * row's selected state mirrors its bean's isCheck(), and child rows also show a badge. Clicks
 * don't change selection here. They report the cid, adapter position and requested state to
 * listeners set by the owner, which must update the beans and rebind. When a course id above zero
 * has been set, header clicks only show a toast.
 */
package com.elvono.navigator.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.MealBean;
import com.elvono.navigator.widget.MyBaseSectionQuickAdapter;

import java.util.List;

import unnamed.BaseSectionItem;
import unnamed.MealItem;

public class BuyCourseAdapter extends MyBaseSectionQuickAdapter {

    private OnHeadItemClickListener headListener;
    private OnChildItemClickListener childListener;
    /**
     * Zero leaves header clicks enabled; any positive value set through setCourseId blocks
     * whole-category selection in bindHead.
     */
    private long courseId = 0;

    public BuyCourseAdapter(@Nullable List data) {
        super(R.layout.course_content_item, R.layout.buy_classifu_item, data);
    }

    public void setCourseId(long id) {
        this.courseId = id;
    }

    @Override
    public void convertSectionHeader(BaseViewHolder helper, BaseSectionItem item) {
        bindHead(helper, (MealItem) item);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindChild(helper, (MealItem) item);
    }

    protected void bindHead(BaseViewHolder helper, MealItem item) {
        MealBean.DataBean.CategorysBean.ChildrenBeanX head = item.head;
        TextView headView = helper.getView(R.id.cb_buy_head);
        helper.setText(R.id.cb_buy_head, head.getCname());
        // The click below passes !isSelected(), the state being asked for, so clicking a selected
        // header reports false.
        headView.setSelected(item.head.isCheck());
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A positive course id means one subject is being exchanged, so picking a whole
                // category is refused with a toast.
                if (courseId > 0) {
                    ToastUtils.show("请兑换单个学科");
                } else {
                    if (headListener != null) {
                        headListener.onHeadItemClick(head.getCid(), helper.getAdapterPosition(), !headView.isSelected());
                    }
                }

            }
        });
    }

    protected void bindChild(BaseViewHolder helper, MealItem item) {
        MealBean.DataBean.CategorysBean.ChildrenBeanX.ChildrenBean child = item.child;
        // Badge rules: getIsfree() of 0 shows mf, and getOpenState() of 1 shows kt instead. For
        // example, isfree 0 with openState 1 ends with kt visible. isfree 1 with openState 0 hides
        // the badge.
        ImageView imageView = helper.getView(R.id.iv_kt);
        if (child.getIsfree()==0){
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(R.mipmap.mf);
        }else {
            imageView.setVisibility(View.GONE);
        }
        // Checked after the isfree branch so kt overrides mf. The else-if leaves mf in place when
        // isfree is 0 and the state isn't 1.
        if (child.getOpenState() == 1) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(R.mipmap.kt);
        } else if (child.getIsfree() != 0) {
            imageView.setVisibility(View.GONE);
        }
        TextView contentView = helper.getView(R.id.cb_course_content);
        contentView.setText(child.getCname());
        contentView.setSelected(child.isCheck());
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childListener != null) {
                    // Forwards parent id, cid, position, name and the requested state; nothing
                    // changes unless the listener updates the beans.
                    childListener.onChildItemClick(child.getParentId(), child.getCid(), helper.getAdapterPosition(), child.getCname(), !contentView.isSelected());
                }
            }
        });
    }

    public void setOnHeadItemClickListener(OnHeadItemClickListener l) {
        headListener = l;
    }

    public void setOnChildItemClickListener(OnChildItemClickListener l) {
        childListener = l;
    }

    public interface OnHeadItemClickListener {
        public void onHeadItemClick(long cid, int position, boolean isSelect);
    }

    public interface OnChildItemClickListener {
        public void onChildItemClick(long pid, long cid, int position, String cName, boolean isSelect);
    }
}
