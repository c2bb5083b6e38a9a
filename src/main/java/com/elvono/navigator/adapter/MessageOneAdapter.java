/*
 * Renders message entries as message_one_item rows, each with a name, a sub-line and an icon
 * loaded through Glide. The constructor builds one RequestOptions that every convert call reuses.
 * The stored activity ties each Glide request to that activity's lifecycle.
 */
package com.elvono.navigator.adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.MessageBean;

import java.util.List;

public class MessageOneAdapter extends BaseQuickAdapter<MessageBean.DataBean, BaseViewHolder> {

    public RequestOptions requestOptions;
    public Activity activity;

    public MessageOneAdapter(Activity activity, @Nullable List<MessageBean.DataBean> data) {
        super(R.layout.message_one_item, data);
        this.activity = activity;
        // msg_error is both the placeholder while loading and the image shown on failure, so a row
        // shows it before the icon arrives and instead of any icon that fails to load.
        requestOptions  = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.msg_error).placeholder(R.mipmap.msg_error)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
    }

    @Override
    public void convert(BaseViewHolder helper, MessageBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_content, item.getSubName());
        ImageView iv  = helper.getView(R.id.iv_image);
        // Loading into the same ImageView on a rebind replaces the earlier request for that view,
        // so a recycled row does not end up with the previous entry's icon.
        Glide.with(activity).load(item.getIcon()).apply(requestOptions).into(iv);
    }
}
