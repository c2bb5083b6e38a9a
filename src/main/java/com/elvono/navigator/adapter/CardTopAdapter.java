/*
 * Shows each string in the list as the text of one card_top_item row.
 */
package com.elvono.navigator.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvono.navigator.R;

import java.util.List;

public class CardTopAdapter extends BaseQuickAdapter {
    public CardTopAdapter(@Nullable List data) {
        super(R.layout.card_top_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (String) item);
    }

    protected void bindItem(BaseViewHolder helper, String data) {
        // The item string is shown unchanged.
        helper.setText(R.id.tv_card_top,data);
    }
}
