/*
 * Shows one resource's details. The id arrives as an intent extra, a ResourceDetailsPresenter
 * fetches the data, and the view callbacks (showDetail, showError, onNoData, finishRefresh,
 * onCollectChanged) fill or switch the screen. Loading is started by initListeners, by
 * pull-to-refresh and by a tap on the error view, all through loadData, which puts the
 * MultiStateView into its loading state until a callback moves it to content or error. The collect
 * button's label doubles as the collect state: showDetail sets it from the data, a tap sends the
 * matching update, and onCollectChanged flips it. Scrolling fades a title bar in, and any WebView
 * created for an H5 description is destroyed when it is replaced or when the activity is
 * destroyed.
 */
package com.elvono.navigator.ui.resource.details;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v4.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.ResourceDetailBean;
import com.elvono.navigator.ui.resource.file.ReadFileActivity;

import java.lang.ref.WeakReference;

import unnamed.CacheUtils;
import com.bumptech.glide.Glide;
import unnamed.TagUtils;
import unnamed.OnRefreshListener;
import unnamed.ResourceDetailsPresenter;
import unnamed.ResourceDetailsView;
import unnamed.WebViewHelper;

/**
 * 资源详情
 */
public class ResourceDetailsActivity extends BaseActivity implements ResourceDetailsView {

    /**
     * These views are filled by ResourceDetailsActivity_ViewBinding, whose unbind sets each one
     * back to null, which is why several callbacks check for null first.
     */
    @BindView(R.id.resourceRefresh)
    public SmartRefreshLayout resourceRefresh;
    @BindView(R.id.resourceState)
    public MultiStateView resourceState;
    @BindView(R.id.resourceScroll)
    public NestedScrollView resourceScroll;
    @BindView(R.id.ivDetailImage)
    public ImageView ivDetailImage;
    @BindView(R.id.tvDetailFlag)
    public TextView tvDetailFlag;
    @BindView(R.id.tvDetailTitle)
    public TextView tvDetailTitle;
    @BindView(R.id.tvDetailSubTitle)
    public TextView tvDetailSubTitle;
    @BindView(R.id.tvDetailBrowseNum)
    public TextView tvDetailBrowseNum;
    @BindView(R.id.tvDetailAmount)
    public TextView tvDetailAmount;
    @BindView(R.id.tvDetailAgainAmount)
    public TextView tvDetailAgainAmount;
    @BindView(R.id.llDetailKey)
    public LinearLayout llDetailKey;
    @BindView(R.id.tvDetailAddCollect)
    public TextView tvDetailAddCollect;
    @BindView(R.id.tvDetail)
    public TextView tvDetail;
    @BindView(R.id.ivDetail)
    public ImageView ivDetail;
    @BindView(R.id.webContent)
    public LinearLayout webContent;
    @BindView(R.id.viewBar)
    public View viewBar;

    /**
     * This is created only for an H5 description in showDetail and added to webContent; it stays
     * null until then.
     */
    public WebView webView;

    /**
     * The id is read from the intent in initData and sent with every detail load and collect
     * update.
     */
    public String resourceId = "";
    /**
     * The presenter is created in initViews, and loadData uses it, so initViews must run before
     * the first loadData.
     */
    public ResourceDetailsPresenter p;

    /**
     * These are compile-time constants, so they can serve as switch case labels; the collect
     * button shows one of them, and that text is read back as the current collect state.
     */
    public final String addCollectText = "加入收藏";
    public final String cancelCollectText = "取消收藏";

    /**
     * Opens the details page; the extra key "resourceId" must match the one read in
     * initData.
     */
    public static void start(Activity activity, String resourceId) {
        Intent intent = new Intent(activity, ResourceDetailsActivity.class);
        intent.putExtra("resourceId", resourceId);
        activity.startActivity(intent);
    }

    /**
     * This is the scroll distance over which the title bar fades in, and it is a float so that
     * scrollY / scrollThreshold divides in floating point.
     */
    public float scrollThreshold = 140;  //滚动多少就显示标题栏

    private void setupScrollListener() {
        // The bar starts hidden because the page opens scrolled to the top.
        viewBar.setAlpha(0f);
        resourceScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY == 0) {
                //最顶部
                viewBar.setAlpha(0f);
            } else if (scrollY >= scrollThreshold) {
                //超过阙值，完全显示title
                viewBar.setAlpha(1f);
            } else if (scrollY > 0) {
                //中间部分
                float alpha = scrollY / scrollThreshold;
                // For example, a scrollY of 35 gives an alpha of 35 / 140 = 0.25, and from 140 on
                // the bar is fully opaque.
                viewBar.setAlpha(alpha);
            }
        });
    }


    @Override
    public int initStatusBar() {
        // Returns the layout resource used for this screen.
        return R.layout.activity_resource_details;
    }

    /**
     * The message is not shown; any failure switches to the error view, whose click listener from
     * initViews retries loadData.
     */
    @Override
    public void showError(String msg) {
        //请求数据失败
        if (resourceState != null) {
            resourceState.setViewState(MultiStateView.ViewState.ERROR);
        }
    }

    /**
     * No data is handled like a failure, so the same retry by tapping the error view applies.
     */
    @Override
    public void onNoData() {
        if (resourceState != null) {
            resourceState.setViewState(MultiStateView.ViewState.ERROR);
        }
    }

    @Override
    public void finishRefresh() {
        if (resourceRefresh != null) {
            resourceRefresh.finishRefresh();
        }
    }


    @Override
    public void initData() {
        // This is null if the intent carried no extra, and it replaces the empty default.
        resourceId = getIntent().getStringExtra("resourceId");
    }


    @Override
    public void initListeners() {
        // This starts the first load, and it relies on p having been created in initViews.
        loadData();
    }

    public void loadData() {
        // The presenter is asked first, then the loading state is shown; the result comes back
        // through showDetail, showError or onNoData.
        p.loadDetail(this, resourceId);
        resourceState.setViewState(MultiStateView.ViewState.LOADING);
    }

    @Override
    public void initViews() {
        // This must come before the listeners below, since they call loadData and so use p.
        p = new ResourceDetailsPresenter(this, this);

        // A pull-to-refresh reloads the same resourceId, and finishRefresh ends the animation.
        resourceRefresh.setOnRefreshListener((OnRefreshListener) refreshLayout -> loadData());

        resourceState.getView(MultiStateView.ViewState.ERROR).setOnClickListener(v -> loadData());

        setupScrollListener(); //设置事件
    }


    @Override
    public void onDestroy() {
        // The last WebView created by showDetail is destroyed here; earlier ones were destroyed
        // when they were replaced.
        super.onDestroy();
        if (webView != null) {
            //释放WebView
            webView.destroy();
        }
    }


    @OnClick({R.id.ivDetailBack, R.id.tvDetailAddCollect, R.id.tvDetailLook})
    public void onViewClicked(View view) {
        // A tap is dropped when CacheUtils.isFastClick reports true, on top of the debouncing in
        // the binding class.
        if (CacheUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ivDetailBack:
                finish();
                break;
            case R.id.tvDetailAddCollect:
                //加入收藏

                switch (tvDetailAddCollect.getText().toString()) {
                    // The add text sends 1 and the cancel text sends 2, while any other text sends
                    // nothing; the label itself changes only when onCollectChanged runs.
                    case addCollectText:
                        p.updateCollect(this, resourceId, 1);
                        break;
                    case cancelCollectText:
                        p.updateCollect(this, resourceId, 2);
                        //取消收藏
                        break;
                }

                break;
            case R.id.tvDetailLook:
                //查看资源详情
                ReadFileActivity.start(this, resourceId);
                break;
        }
    }

    @Override
    public void showDetail(ResourceDetailBean bean) {
        // A null here means the views were already unbound, so nothing is filled.
        if (resourceState == null) {
            return;
        }
        resourceState.setViewState(MultiStateView.ViewState.CONTENT);
        //资源详情
        ResourceDetailBean.DataBean data = bean.getData();
        //展示主图
        Glide.with(this).load(data.getMainPic()).into(ivDetailImage);

        tvDetailFlag.setText(data.getFlag());
        tvDetailTitle.setText(data.getTitle());//资源标题
        tvDetailSubTitle.setText(data.getSubTitle());//资源副标题


        //关键词
        llDetailKey.removeAllViews();
        // Tags are cleared first so that a refresh does not append a second set; each keyword gets
        // a tag through TagUtils, which holds this activity by a weak reference.
        for (String keyword : data.getKeywordList()) {
            TagUtils.addTag(new WeakReference<>(this), keyword, llDetailKey);
        }


        //价格与原价
        tvDetailAmount.setText("￥" + data.getAmount());
        // Both prices get a ￥ prefix, so 9.9 shows as ￥9.9; because setFlags replaces all paint
        // flags with strike-through, anti-aliasing is switched back on after it.
        tvDetailAgainAmount.setText("￥" + data.getOriginalAmount());//原价金额
        //设置中划线
        tvDetailAgainAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // 抗锯齿
        tvDetailAgainAmount.getPaint().setAntiAlias(true);

        //浏览人数
        tvDetailBrowseNum.setText(String.valueOf(data.getShowBrowseNums()));

        //加入收藏 、取消收藏
        if (data.isCollected()) {
            tvDetailAddCollect.setText(addCollectText);
        } else {
            tvDetailAddCollect.setText(cancelCollectText);
        }

        // Type 1 is text, 2 is an image and 3 is an H5 page; any other value leaves all three
        // description views unchanged.
        switch (data.getDescriptionDisplayType()) {
            case 1:
                //内容描述类型：1文本、2图片、3h5
                tvDetail.setText(data.getDescriptionTxt()); //描述

                break;
            case 2://图片
                Glide.with(this).load(data.getDescriptionUrl()).into(ivDetail);
                break;
            case 3://H5

                // Cleared so a refresh does not stack another WebView; the one it held is
                // destroyed here and the newest in onDestroy.
                webContent.removeAllViews();
                if (webView != null) {
                    webView.destroy();
                }

                //创建webview
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                // The WebView is built in code with this activity as its context and fills
                // webContent.
                webView = new WebView(this);
                webView.setLayoutParams(param);//设置布局参数
                webContent.addView(webView);//添加到布局中
                WebViewHelper.setupWebView(this, webView); //配置webView

                webView.loadUrl(data.getDescriptionUrl());
                // Returning true consumes every touch, so the page itself never receives taps or
                // scrolls.
                webView.setOnTouchListener((v, event) -> true);
                break;
        }

        // This runs last, so it sets the label that is shown: collected resources show the cancel
        // text and others the add text.
        if (data.isCollected()) {
            tvDetailAddCollect.setText(cancelCollectText);
        } else {
            tvDetailAddCollect.setText(addCollectText);
        }

    }

    @Override
    public void onCollectChanged(int status) {
        // The label flips between the two texts, so the next tap sends the opposite update; any
        // other text stays as it is.
        switch (tvDetailAddCollect.getText().toString()) {
            case addCollectText:
                tvDetailAddCollect.setText(cancelCollectText);
                break;
            case cancelCollectText:
                //取消收藏
                tvDetailAddCollect.setText(addCollectText);

                break;
        }
    }

}
