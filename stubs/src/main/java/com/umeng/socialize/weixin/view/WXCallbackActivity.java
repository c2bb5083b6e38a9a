// Stand-in for Umeng share's WXCallbackActivity (com.umeng.socialize, not served): the activity
// WeChat calls back; with no WeChat reachable it has nothing to pass on and closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
