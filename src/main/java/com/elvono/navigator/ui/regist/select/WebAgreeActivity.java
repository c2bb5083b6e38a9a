/*
 * Shows the privacy policy bundled in the app's assets in a WebView at the start of registration.
 * Cancel closes the screen. Go opens SelectActivity for a result, and when that returns code 200
 * this screen finishes too, so no agreement page is left on the back stack. showAgreement can
 * replace the page with a URL carried in a CheckBean's data.
 */
package com.elvono.navigator.ui.regist.select;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.CheckBean;
import com.elvono.navigator.bean.TrainReportBean;

import unnamed.WebAgreePresenter;
import unnamed.WebAgreeView;
import unnamed.WebViewHelper;

/**
 * 注册时用隐私协议页
 */

public class WebAgreeActivity extends BaseActivity implements WebAgreeView {

    @BindView(R.id.web_agree)
    WebView webAgree;

    private WebAgreePresenter presenter;

    @Override
    public int initStatusBar() {
        return R.layout.activity_web_agree;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        presenter = new WebAgreePresenter(this, this);
        // WebViewHelper configures the view before the first load, so the asset page opens with
        // those settings.
        WebViewHelper.setupWebView(this, webAgree);
        webAgree.loadUrl("file:///android_asset/privacypolicy.html");

    }

    @Override
    public void initListeners() {
    }


    @OnClick({R.id.tvCancel, R.id.tvGo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                finish();
                break;
            case R.id.tvGo:
                // Request code 0 is not checked in onActivityResult; only the result code decides.
                openActivityForResult(SelectActivity.class, 0);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200) {
            finish();
        }
    }

    @Override
    public void showReport(TrainReportBean trainReportBean) {
    }

    @Override
    public void showAgreement(CheckBean agreementBean) {
        webAgree.loadUrl(agreementBean.getData());
    }

    @Override
    public void onComplete() {
        showLoadingToast();
    }

    @Override
    public void onStart2() {
        hideToast();
    }

    @Override
    public void onResult(String result) {

    }
}
