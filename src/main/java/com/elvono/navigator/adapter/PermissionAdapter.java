/*
 * Lists permission explanations in permission_item rows, each showing the bean's image resource,
 * title and content text.
 */
package com.elvono.navigator.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.PermissionBean;

import java.util.List;

public class PermissionAdapter extends BaseQuickAdapter<PermissionBean, BaseViewHolder> {

    public PermissionAdapter(@Nullable List<PermissionBean> data) {
        super(R.layout.permission_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PermissionBean item) {
        // getImage must return a drawable resource id, because setImageResource takes an id rather
        // than a URL or bitmap.
        helper.setImageResource(R.id.iv_permission, item.getImage());
        helper.setText(R.id.tv_permission_title, item.getTitle());
        helper.setText(R.id.tv_permission_content, item.getContent());
    }
}
