/*
 * Shows one banner entry (title, image, body text and date) taken from the Intent extras that
 * start() writes under the keys "title", "image", "content" and "time". initViews copies the
 * extras into fields, and initData then pushes those fields into the bound views. The displayed
 * values are therefore whatever the fields held when initData ran. A fixed title and back
 * navigation are set on the toolbar.
 */
package com.elvono.navigator.ui.home.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;

import java.text.SimpleDateFormat;

import unnamed.CacheUtils;
import com.bumptech.glide.Glide;
import unnamed.ToolbarHelper;

public class BannerActivity extends BaseActivity {
    @BindView(R.id.tv_banner_title)
    TextView tvBannerTitle;
    @BindView(R.id.banner_image)
    ImageView bannerImage;
    @BindView(R.id.banner_content)
    TextView bannerContent;
    @BindView(R.id.tv_banner_time)
    TextView tvBannerTime;
    @BindView(R.id.mainToolbar)
    Toolbar mainToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private String title = "";
    private String imageUrl = "";
    private String content = "";
    /**
     * Raw time value as passed to start(); it stays 0 when the intent has no "time" extra, because
     * that is the default given to getLongExtra.
     */
    private long time = 0;

    @Override
    public int initStatusBar() {
        return R.layout.activity_banner;
    }

    @Override
    public void initViews() {
        // getStringExtra returns null for a missing key, so these fields can become null even
        // though they start out as "".
        title = getIntent().getStringExtra("title");
        imageUrl = getIntent().getStringExtra("image");
        content = getIntent().getStringExtra("content");
        time = getIntent().getLongExtra("time", 0);
    }

    @Override
    public void initData() {
        tvTitle.setText("信息详情");
        ToolbarHelper.setupBackNavigation(mainToolbar);

        tvBannerTitle.setText(title);
        bannerContent.setText(content);
        // Glide loads the image asynchronously and ties the request to this activity's lifecycle.
        Glide.with(this).load(imageUrl).into(bannerImage);

        // The conversion is done by CacheUtils.formatTime with the pattern yyyy-MM-dd, so only
        // year, month and day are shown.
        tvBannerTime.setText(CacheUtils.formatTime(time, new SimpleDateFormat("yyyy-MM-dd")));

    }

    @Override
    public void initListeners() {

    }

    /**
     * The extra keys written here must match the ones read in initViews; note that the image URL
     * travels under "image", not "imageUrl".
     */
    public static void start(Activity activity, String title, String imageUrl, String content, long time) {
        Intent intent = new Intent(activity, BannerActivity.class);

        intent.putExtra("title", title);
        intent.putExtra("image", imageUrl);
        intent.putExtra("content", content);
        intent.putExtra("time", time);

        activity.startActivity(intent);
    }
}
