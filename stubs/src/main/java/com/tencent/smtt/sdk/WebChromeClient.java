// Stand-in for the X5 SDK's WebChromeClient (com.tencent.smtt, whose kernel can't be had here).
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }
}
