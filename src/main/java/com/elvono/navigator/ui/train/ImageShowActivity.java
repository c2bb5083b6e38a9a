/*
 * Loads the image at the URL passed under "intentTag" into a zoomable PhotoView with Glide. The
 * close control finishes the activity.
 */
package com.elvono.navigator.ui.train;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;

import uk.co.senab.photoview.PhotoView;

import com.bumptech.glide.Glide;

public class ImageShowActivity extends BaseActivity {

    @BindView(R.id.iv_show)
    PhotoView ivShow;
    private String imageUrl = "";

    @Override
    public void initViews() {
        // getStringExtra returns null when the extra is absent, which replaces the "" default
        // before Glide loads it.
        imageUrl = getIntent().getStringExtra("intentTag");
    }

    @Override
    public void initData() {
        Glide.with(this).load(imageUrl).into(ivShow);

    }

    @Override
    public void initListeners() {

    }

    @Override
    public int initStatusBar() {
        return R.layout.activity_image_show;
    }


    @OnClick(R.id.al_image_close)
    public void onViewClicked() {
        finish();
    }
}
