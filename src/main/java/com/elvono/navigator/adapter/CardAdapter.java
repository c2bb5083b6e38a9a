/*
 * Binds card rows: title, time, school, money and total text come from each DBCardBean, and the
 * image is loaded into the row's ImageView with Glide.
 */
package com.elvono.navigator.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.DBCardBean;

import java.util.List;

public class CardAdapter extends BaseQuickAdapter {

    /**
     * Used only for Glide, which ties each image request to this context.
     */
    private Context context;

    public CardAdapter(Context context,@Nullable List<DBCardBean> data) {
        super(R.layout.card_bom_item, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (DBCardBean)item);
    }

    protected void bindItem(BaseViewHolder helper, DBCardBean data){
        helper.setText(R.id.tv_card_title,data.getTitle());
        helper.setText(R.id.tv_card_time,data.getTime());
        helper.setText(R.id.tv_card_school,data.getSchool());
        helper.setText(R.id.tv_card_money,data.getMoney());
        helper.setText(R.id.tv_card_other,data.getTotal());
        ImageView iv_card_image = helper.getView(R.id.iv_card_image);
        // Loading into the view replaces any request left from the view's previous binding, so
        // recycled rows don't show a stale image.
        Glide.with(context).load(data.getImage()).into(iv_card_image);
    }
}
