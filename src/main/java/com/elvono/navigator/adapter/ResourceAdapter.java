/*
 * Renders resource records as resource_item rows with a flag, a title, a subtitle, a price line
 * and a strip of keyword tags. TagUtils.addTag builds the tags inside the llFlag container, and
 * convert empties that container first on each bind.
 */
package com.elvono.navigator.adapter;

import android.app.Activity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.ResourceBean;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.TagUtils;

public class ResourceAdapter extends BaseQuickAdapter<ResourceBean.DataBean.RecordsBean, BaseViewHolder> {

    public Activity activity;

    public ResourceAdapter(Activity activity, @Nullable List<ResourceBean.DataBean.RecordsBean> data) {
        super(R.layout.resource_item, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, ResourceBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tvFlag, item.getFlag());
        helper.setText(R.id.tvResourceTitle, item.getTitle());
        helper.setText(R.id.tvResourceSubTitle, item.getSubTitle());
        // A free item shows 限时免费 in place of a price; any other item shows its original amount
        // prefixed with ￥, so 30 becomes ￥30.
        if(item.isIsFree()) helper.setText(R.id.tvResourceMoney, "限时免费");
        else helper.setText(R.id.tvResourceMoney, "￥"+item.getOriginalAmount());

        LinearLayout llFlag = helper.getView(R.id.llFlag);
        // Rows are recycled, so without this clearing the previous record's tags would stay and
        // the new ones would pile up after them.
        llFlag.removeAllViews();
        List<String> keyword = item.getKeywordList();

        for (int i = 0; i < keyword.size(); i++) {
            TagUtils.addTag(new WeakReference<>(activity), keyword.get(i), llFlag);
        }
    }
}
