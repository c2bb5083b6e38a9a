/*
 * Lists contact entries in jion_group_item rows. The groupType given at construction sets the
 * button label and icon for every row. convert casts each item and passes it to bindGroup, which
 * also sends a tap on the join button to the registered GroupClickListener with the entry's key,
 * qq and pic values.
 */
package com.elvono.navigator.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.QQGroupBean;

import java.util.List;

//QQ群
public class GroupAdapter extends BaseQuickAdapter {

    /**
     * Fixed for the adapter's whole life and matched against the case labels "QQ", "WX" and
     * "Group" on every bind.
     */
    private String groupType = "";

    public GroupAdapter(@Nullable List<QQGroupBean.DataBean> data, String groupType) {
        super(R.layout.jion_group_item, data);
        this.groupType = groupType;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        QQGroupBean.DataBean group = (QQGroupBean.DataBean) item;
        bindGroup(helper, group);
    }

    protected void bindGroup(BaseViewHolder helper, final QQGroupBean.DataBean item) {
        helper.setText(R.id.tv_group_name, item.getName());

        //跳转按钮
        switch (groupType) {
            // "QQ" and "WX" share the customer-service label and differ only in icon, while
            // "Group" uses the join-group label. A null groupType makes this string switch throw
            // NullPointerException.
            case "QQ":
                helper.setText(R.id.tv_join, "联系客服");
                helper.setBackgroundRes(R.id.iv_group, R.mipmap.qq_kf);
                break;
            case "WX":
                helper.setText(R.id.tv_join, "联系客服");
                helper.setBackgroundRes(R.id.iv_group, R.mipmap.wx_kf);
                break;
            case "Group":
                helper.setText(R.id.tv_join, "加入QQ群");
                helper.setBackgroundRes(R.id.iv_group, R.mipmap.group);
                break;
        }

        helper.getView(R.id.tv_join).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The listener is checked on each tap, and with none set the tap is ignored.
                if (qqGroupListener != null) {
                    qqGroupListener.onGroupClick(item.getKey(), item.getQq(), item.getPic());
                }
            }
        });
    }

    public void setOnClickQQGroupListener(GroupClickListener qqGroupListener) {
        this.qqGroupListener = qqGroupListener;
    }

    public GroupClickListener qqGroupListener;

    public interface GroupClickListener {
        void onGroupClick(String key, String qq, String pic);
    }
}
