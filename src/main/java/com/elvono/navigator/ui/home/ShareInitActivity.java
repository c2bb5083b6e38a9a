/*
 * Invite-friends screen. It receives a share link, shows the invite code taken from that link, and
 * offers WeChat, WeChat Moments and QQ sharing through ShareHelper, or opens PosterActivity.
 * Results from the share SDK's external screens are forwarded in onActivityResult. The helper is
 * released in onDestroy.
 */
package com.elvono.navigator.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;

import unnamed.ShareHelper;

/**
 * 邀请好友页面
 */
public class ShareInitActivity extends BaseActivity {
    @BindView(R.id.tv_my_code)
    TextView tvMyCode;
    /**
     * The share link. Its text after the first '=' is treated as the invite code.
     */
    private String url;
    private ShareHelper shareHelper;

    @Override
    public int initStatusBar() {
        return R.layout.activity_share;
    }

    public static void start(Activity context, String url) {
        Intent intent = new Intent(context, ShareInitActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        this.url = getIntent().getStringExtra("url");
    }

    @Override
    public void initData() {
        shareHelper = new ShareHelper(this);
    }

    @Override
    public void initListeners() {
        // split("=")[1] requires the url to contain '='. For example, "reg?code=AB12" yields
        // "AB12".
        tvMyCode.setText("我的邀请码为" + url.split("=")[1]);
    }

    /**
     * All five ids arrive here and are told apart by id. The three share buttons send the same
     * title and description and differ only in the SHARE_MEDIA target.
     */
    @OnClick({R.id.tv_share_wx, R.id.tv_share_wx_fr, R.id.tv_share_qq, R.id.tv_share_code, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_share_wx:
                shareHelper.shareWebPage(url, "航海家", "考大证小证和考科目一一样简单高效，快快点击注册吧！", SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_share_wx_fr:
                shareHelper.shareWebPage(url, "航海家", "考大证小证和考科目一一样简单高效，快快点击注册吧！", SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_share_qq:
                shareHelper.shareWebPage(url, "航海家", "考大证小证和考科目一一样简单高效，快快点击注册吧！", SHARE_MEDIA.QQ);
                break;
            case R.id.tv_share_code:
                // The same url-to-code split as in initListeners provides the poster's invite
                // code.
                PosterActivity.start(this, url, url.split("=")[1]);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK gets the result so it can finish the callbacks of shares that opened an
        // external app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        shareHelper.releaseShareApi(this);
    }
}
