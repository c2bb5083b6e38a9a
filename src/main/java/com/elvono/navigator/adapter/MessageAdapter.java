/*
 * Renders home-page messages into message_item rows, each with a title, an image loaded through
 * Glide and a content text. convert casts each item, and bindMessage fills the views.
 */
package com.elvono.navigator.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.HomeBean;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter {

    public MessageAdapter(@Nullable List data) {
        super(R.layout.message_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        HomeBean.DataBean.MessagesBean message = (HomeBean.DataBean.MessagesBean) item;
        bindMessage(helper, message);
    }

    /**
     * Glide loads the image asynchronously into the row's ImageView. When a row is reused, the new
     * into call replaces that view's earlier request.
     */
    protected void bindMessage(BaseViewHolder helper, final HomeBean.DataBean.MessagesBean item) {
        //标题
        helper.setText(R.id.tv_msg_title, item.getTitle());
        //图片
        Glide.with(mContext).load(item.getImg())
                .into((ImageView) helper.getView(R.id.iv_msg_image));
        //内容
        helper.setText(R.id.tv_msg_content, item.getContent());
    }
}
