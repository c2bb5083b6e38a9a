/*
 * Renders browse entries with the same resource_item layout and the same binding steps as the
 * resource list; only the bean type differs, so both lists look alike.
 */
package com.elvono.navigator.adapter;

import android.app.Activity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.BrowseBean;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.TagUtils;

public class ResourceBrowseAdapter extends BaseQuickAdapter<BrowseBean.DataBean, BaseViewHolder> {

    public Activity activity;

    public ResourceBrowseAdapter(Activity activity, @Nullable List<BrowseBean.DataBean> data) {
        super(R.layout.resource_item, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, BrowseBean.DataBean item) {
        helper.setText(R.id.tvFlag, item.getFlag());
        helper.setText(R.id.tvResourceTitle, item.getTitle());
        helper.setText(R.id.tvResourceSubTitle, item.getSubTitle());
        // A free entry shows 限时免费; any other entry shows ￥ followed by its original amount.
        if(item.isIsFree()) helper.setText(R.id.tvResourceMoney, "限时免费");
        else helper.setText(R.id.tvResourceMoney, "￥"+item.getOriginalAmount());

        LinearLayout llFlag = helper.getView(R.id.llFlag);
        // Clearing first keeps a recycled row from showing the previous entry's tags, and
        // getKeywordList must not return null or the loop below fails.
        llFlag.removeAllViews();
        List<String> keyword = item.getKeywordList();

        for (int i = 0; i < keyword.size(); i++) {
            TagUtils.addTag(new WeakReference<>(activity), keyword.get(i), llFlag);
        }
    }
}
