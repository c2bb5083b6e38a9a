/*
 * Full-screen web page viewer: start() passes a title and a URL as extras, initViews() reads them
 * back, initData() sets the title and wires up a progress bar and page clients, and
 * initListeners() loads the URL into the X5 web view. onDestroy tears the web view down by
 * detaching it, stopping it, clearing it and then destroying it.
 */
package com.elvono.navigator.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.vector.update_app.view.NumberProgressBar;
import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.widget.FitTextView;
import com.elvono.navigator.widget.X5WebView;

import unnamed.AppCleaner;

public class WebActivity extends BaseActivity {


    @BindView(R.id.tvTitle)
    public FitTextView tvTitle;
    @BindView(R.id.mainTitle)
    public LinearLayout mainTitle;
    @BindView(R.id.web_pro)
    public NumberProgressBar web_pro;
    @BindView(R.id.web_msg)
    public X5WebView webMsg;


    public String pageTitle = "";

    public String pageUrl = "";

    /**
     * Passes the title and URL as extras that initViews() reads back.
     */
    public static void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        // Either value is null if the caller left that extra out, since getStringExtra returns
        // null for a missing key.
        pageTitle = getIntent().getStringExtra("title");
        pageUrl = getIntent().getStringExtra("url");
    }

    @Override
    public void initListeners() {
        webMsg.loadUrl(pageUrl);
    }

    @Override
    public void initData() {
        tvTitle.setText(pageTitle);
        AppCleaner.applyStatusBarPadding(mainTitle);
        // Progress runs from 0 to 100; for example, 40 shows the bar at 40, and reaching 100 hides
        // it until a later load reports a lower value.
        web_pro.setMax(100);
        webMsg.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    // The null checks guard against callbacks that arrive after the bound views
                    // have been cleared.
                    if (web_pro != null)
                        web_pro.setVisibility(View.GONE);
                } else {
                    if (web_pro != null) {
                        web_pro.setVisibility(View.VISIBLE);
                        web_pro.setProgress(newProgress);
                    }
                }
            }
        });
        webMsg.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap favicon) {
            }

            //覆盖shouldOverrideUrlLoading 方法
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the web view load each clicked link itself, so navigation
                // stays inside this activity.
                return false;

            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // JavaScript is switched on only once a page has finished loading, so it takes
                // effect from that point onward.
                webView.getSettings().setJavaScriptEnabled(true);
                super.onPageFinished(webView, s);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Local copy typed as FrameLayout, which is enough for the parent lookup.
        FrameLayout webMsg = this.webMsg;
        if (webMsg != null) {
            // Removed from its parent first, so the view hierarchy no longer holds it while it is
            // torn down.
            ViewParent parent = webMsg.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(this.webMsg);
            }

            // Loading is stopped, JavaScript is turned off, and the history, content and child
            // views are cleared before destroy() is called.
            this.webMsg.stopLoading();
            this.webMsg.getSettings().setJavaScriptEnabled(false);
            this.webMsg.clearHistory();
            this.webMsg.clearView();
            this.webMsg.removeAllViews();

            // Any exception from destroy() is printed, so the rest of the destruction goes on
            // uninterrupted.
            try {
                this.webMsg.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public int initStatusBar() {
        return R.layout.activity_web;
    }
}
