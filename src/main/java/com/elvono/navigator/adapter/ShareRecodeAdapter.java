/*
 * Lists share records by showing, for each entry, the invited user's avatar, loaded through Glide,
 * and their user name.
 */
package com.elvono.navigator.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.ShareRecodeBean;

import java.util.List;

public class ShareRecodeAdapter extends BaseQuickAdapter<ShareRecodeBean.DataBean.SaNotPaysBean, BaseViewHolder> {
    public ShareRecodeAdapter(@Nullable List<ShareRecodeBean.DataBean.SaNotPaysBean> data) {
        super(R.layout.share_recode_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareRecodeBean.DataBean.SaNotPaysBean item) {
        bindShareRecode(helper, item);
    }

    protected void bindShareRecode(BaseViewHolder holder, ShareRecodeBean.DataBean.SaNotPaysBean item) {
        // Glide is tied to the adapter's context and loads straight into the row's ImageView, with
        // no placeholder or error image set here.
        Glide.with(mContext).
                load(item.getInvitationUser().getHeadImage()).
                into((ImageView) holder.getView(R.id.iv_share_recode_image));
        holder.setText(R.id.tv_share_recode_name, item.getInvitationUser().getUserName());
    }
}
