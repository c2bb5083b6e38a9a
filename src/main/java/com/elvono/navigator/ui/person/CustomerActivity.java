/*
 * Shows a contact screen chosen by a "tag" string extra, which start puts in the launching Intent.
 * initViews copies the extra into tag, and initData uses it as the toolbar title and to pick the
 * content. Only one hard-coded value sets the name line and the image; any other value leaves
 * those views as laid out.
 */
package com.elvono.navigator.ui.person;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;

import unnamed.ToolbarHelper;

public class CustomerActivity extends BaseActivity {

    private String tag;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mainToolbar)
    Toolbar mainToolbar;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    public int initStatusBar() {
        return R.layout.activity_customer;
    }

    public static void start(Activity activity, String tag) {
        Intent intent = new Intent(activity, CustomerActivity.class);
        intent.putExtra("tag", tag);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        tag = getIntent().getStringExtra("tag");
    }

    @Override
    public void initData() {
        tvTitle.setText(tag);
        ToolbarHelper.setupBackNavigation(mainToolbar);
        // tag must be non-null here, since a switch on a null String throws NullPointerException;
        // launching through start provides it.
        switch (tag) {
            case "微信客服":
                tvName.setText("请添加客服微信号demo001");
                ivImage.setBackgroundResource(R.mipmap.customer_wx);
                break;
        }
    }

    @Override
    public void initListeners() {

    }
}
