/*
 * Shows a screen with a fixed title, a back-navigating toolbar and one image. The string passed in
 * the "code" intent extra is read in initViews and later handed to Glide in initListeners, which
 * loads it into the image view.
 */
package com.elvono.navigator.ui.person.code;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;

import com.bumptech.glide.Glide;
import unnamed.ToolbarHelper;

public class CodeDownActivity extends BaseActivity {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mainToolbar)
    Toolbar mainToolbar;
    @BindView(R.id.iv_code_down)
    ImageView ivCodeDown;
    private String code = "";

    @Override
    public int initStatusBar() {
        return R.layout.activity_code_down;
    }

    @Override
    public void initViews() {
        // getStringExtra returns null when the extra is absent, which replaces the empty default.
        code = getIntent().getStringExtra("code");
    }

    @Override
    public void initData() {
        tvTitle.setText("软件分享");
        ToolbarHelper.setupBackNavigation(mainToolbar);
    }

    @Override
    public void initListeners() {
        Glide.with(this).load(code).into(ivCodeDown);
    }


}
