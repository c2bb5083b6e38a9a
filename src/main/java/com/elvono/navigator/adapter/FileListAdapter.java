/*
 * Shows resource files as a list with one file_list_item row per entry, and convert binds only
 * each file's display name.
 */
package com.elvono.navigator.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.ResourceFileBean;

import java.util.List;

public class FileListAdapter extends BaseQuickAdapter<ResourceFileBean.DataBean, BaseViewHolder> {

    public FileListAdapter(List<ResourceFileBean.DataBean> data) {
        super(R.layout.file_list_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ResourceFileBean.DataBean item) {
        // Only the display name reaches the row; no other field of the entry is bound here.
        helper.setText(R.id.tvFileName, item.getFileShowName());
    }
}
