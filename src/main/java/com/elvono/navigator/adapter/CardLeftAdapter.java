/*
 * Left-hand category list with one highlighted row. The row at selectedPosition shows its
 * indicator on a white background, and every other row hides it on the F6 background.
 */
package com.elvono.navigator.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvono.navigator.R;

import java.util.List;

public class CardLeftAdapter extends BaseQuickAdapter {

    /**
     * Position 0 starts highlighted; an index outside the list highlights nothing.
     */
    private int selectedPosition = 0;

    public CardLeftAdapter(@Nullable List data) {
        super(R.layout.classify_left_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (String) item);
    }

    protected void bindItem(BaseViewHolder helper, String data) {
        helper.setText(R.id.tv_classify_left, data);
        // Compared with the adapter position on each bind, and both branches reset the views, so
        // recycled rows never keep an old highlight.
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.getView(R.id.classify_left).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_classify_left).setBackgroundResource(R.color.color_white);
        } else {
            helper.getView(R.id.classify_left).setVisibility(View.GONE);
            helper.getView(R.id.rl_classify_left).setBackgroundResource(R.color.color_F6);
        }
    }

    public void setSelectedPosition(int index) {
        selectedPosition = index;
        // Rebinds every row so the old highlight is cleared along with drawing the new one.
        notifyDataSetChanged();
    }
}
