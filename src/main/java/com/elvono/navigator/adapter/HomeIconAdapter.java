/*
 * Fills home_icon_item cells from HomeIconBean entries. convert casts each item, and bindIcon sets
 * the cell's background drawable and caption.
 */
package com.elvono.navigator.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.HomeIconBean;

import java.util.List;

public class HomeIconAdapter extends BaseQuickAdapter {

    public HomeIconAdapter(@Nullable List data) {
        super(R.layout.home_icon_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        HomeIconBean icon = (HomeIconBean) item;
        bindIcon(helper, icon);
    }

    protected void bindIcon(BaseViewHolder helper, final HomeIconBean item) {
        // getIcon() must return a drawable resource id, because it is passed straight to
        // setBackgroundRes.
        helper.setBackgroundRes(R.id.iv_home_icon, item.getIcon());
        helper.setText(R.id.tv_home_name, item.getName());
    }
}
