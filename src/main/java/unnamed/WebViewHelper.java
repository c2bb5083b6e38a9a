/*
 * Configures a WebView for in-app pages: JavaScript and DOM storage on, and wide viewport with
 * overview mode so pages fit the screen width. A default WebViewClient keeps link navigation
 * inside the view.
 */
package unnamed;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Sets up a WebView to show pages inside the app.
 */
public class WebViewHelper {

    public static void setupWebView(Activity activity, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //链接在本页打开，不跳到浏览器
        webView.setWebViewClient(new WebViewClient());
    }
}
