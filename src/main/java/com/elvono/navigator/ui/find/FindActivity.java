/*
 * Shows a web page in a WebView. start() puts the address in the launch intent under "url",
 * initViews reads it back, initData prepares the WebView through WebViewHelper, and initListeners
 * loads the address.
 */
package com.elvono.navigator.ui.find;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import butterknife.BindView;

import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;

import unnamed.WebViewHelper;

//发现界面
public class FindActivity extends BaseActivity {

    @BindView(R.id.web_find)
    WebView webView;

    private String url;

    /**
     * The "url" extra key must match the key initViews reads.
     */
    public static void start(Activity activity, String stringExtra) {
        Intent intent=new Intent(activity,FindActivity.class);
        intent.putExtra("url", stringExtra);
        activity.startActivity(intent);
    }

    @Override
    public int initStatusBar() {
        return R.layout.activity_find;
    }

    @Override
    public void initViews() {
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void initData() {
        WebViewHelper.setupWebView(activity,webView);
    }

    @Override
    public void initListeners() {
        // Expects url to have been read in initViews and the WebView to have been set up in
        // initData.
        webView.loadUrl(url);
    }

}
