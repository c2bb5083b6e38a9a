/*
 * Login screen offering phone-and-password login, QQ or WeChat login through SocialLoginHelper,
 * and links to registration, password recovery and an "OTHER" flow. Both login paths build a JSON
 * body and pass it to LoginPresenter. The result comes back through the LoginView callback
 * onLoginResult. On success it records the unexpired course catids in AppSession.pendingIds, posts
 * SwitchHolder(true) and LoginSuccessEvent on the EventBus, and finishes. onActivityResult
 * forwards results to UMShareAPI so the social SDK can complete authorization, and closes this
 * screen when a child returns result code 100.
 */
package com.elvono.navigator.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elvono.navigator.MyApplication;
import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.LoginBean;
import com.elvono.navigator.ui.comfirm.ConfirmActivity;
import com.elvono.navigator.ui.forget.ForgetActivity;
import com.elvono.navigator.ui.regist.select.WebAgreeActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppSession;
import unnamed.DeviceUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.LoginPresenter;
import unnamed.LoginSuccessEvent;
import unnamed.LoginView;
import unnamed.SocialLoginHelper;
import unnamed.SwitchHolder;
import unnamed.CacheUtils;

public class LoginActivity extends BaseActivity implements LoginView {

    /**
     * Created in initData; requestLogin and loginByThirdParty both dereference it when a click
     * triggers them.
     */
    private LoginPresenter presenter;

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_word)
    EditText editWord;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    private String phone = "";
    private String password = "";
    /**
     * providerType and openId are set by the social callbacks or the "OTHER" button. They are read
     * again in onLoginResult's failure branch, so they keep their last values between attempts.
     */
    private String providerType = "";
    private String openId = "";


    @Override
    public int initStatusBar() {
        return R.layout.activity_main;
    }


    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        presenter = new LoginPresenter(this, this);
    }

    @Override
    public void initListeners() {

    }


    @OnClick({R.id.loginQQ, R.id.loginWX, R.id.tv_register, R.id.tv_forget, R.id.tv_login,R.id.tv_other_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loginQQ:
                // The open id arrives asynchronously through the callback. Both fields are
                // assigned before loginByThirdParty reads them into the request body.
                SocialLoginHelper.fetchPlatformInfo(this, SHARE_MEDIA.QQ, new SocialLoginHelper.OpenIdCallback() {
                    @Override
                    public void onOpenId(String openId) {
                        providerType = "QQ";
                        // Qualified with LoginActivity.this because the callback parameter of the
                        // same name shadows the field.
                        LoginActivity.this.openId = openId;
                        loginByThirdParty();
                    }
                });
                break;
            case R.id.loginWX:
                SocialLoginHelper.fetchPlatformInfo(this, SHARE_MEDIA.WEIXIN, new SocialLoginHelper.OpenIdCallback() {
                    @Override
                    public void onOpenId(String openId) {
                        providerType = "WX";
                        LoginActivity.this.openId = openId;
                        loginByThirdParty();
                    }
                });
                break;
            case R.id.tv_other_login:
                providerType = "OTHER";
                // An empty string goes in the openId slot, since no social identity exists on this
                // path; the request code is 0.
                openActivityForResultWithTwoExtras(ForgetActivity.class, "", providerType, 0);

                break;
            case R.id.tv_register:


                openActivity(WebAgreeActivity.class);
                break;
            case R.id.tv_forget:
                ConfirmActivity.start(this, "找回密码", "");

                break;


            case R.id.tv_login:
                phone = editPhone.getText().toString().trim();
                password = editWord.getText().toString().trim();
                // The device id is filled lazily here, before validation, so the password
                // request's "equipment" value is set once this branch has run.
                if (CacheUtils.isEmpty(MyApplication.deviceId)) {
                    MyApplication.deviceId = DeviceUtils.getDeviceId();
                }
                // Inputs were trimmed above, so a phone of only spaces becomes "" and takes this
                // branch.
                if (CacheUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (CacheUtils.isEmpty(password)) {
                    showToast("请输入密码");
                    return;
                }
                DeviceUtils.hideKeyboard(tvLogin);
                requestLogin();

                break;


        }
    }

    private void requestLogin() {
        // Builds, for example,
        // {"telephone":"138...","passWord":"...","sysVersion":"android","equipment":"<deviceId>"}.
        // String.valueOf then calls the object's toString to get the JSON text.
        JSONObject object = new JSONObject();
        try {
            object.put("telephone", phone);
            object.put("passWord", password);
            object.put("sysVersion", "android");
            object.put("equipment", MyApplication.deviceId);
            String json = String.valueOf(object);

            presenter.login(this, json);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the provider type ("QQ" or "WX"), the platform open id and the device id. No phone or
     * password is included.
     */
    private void loginByThirdParty() {
        JSONObject object = new JSONObject();
        try {
            object.put("providerType", providerType);
            object.put("openid", openId);
            object.put("equipment", MyApplication.deviceId);
            String json = String.valueOf(object);
            presenter.loginByThirdParty(this, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoginResult(String status, LoginBean bean) {
        // Any status other than exactly "success" falls to the else branch.
        if (status.equals("success")) {
            if (bean.getData().getCoursesUnexpiry() != null && bean.getData().getCoursesUnexpiry().size() > 0) {
                // The old list is cleared only when the new list is non-empty. With a null or
                // empty list, the previous pendingIds stay as they were. Example: courses with
                // catids 3 and 7 leave pendingIds holding [3, 7].
                AppSession.pendingIds.clear();
                for (int i = 0; i < bean.getData().getCoursesUnexpiry().size(); i++) {
                    AppSession.pendingIds.add(bean.getData().getCoursesUnexpiry().get(i).getCatid());
                }

            }
            EventBus.getDefault().post(new SwitchHolder(true));
            EventBus.getDefault().post(new LoginSuccessEvent());
            finish();
        } else {
            // Continue on ForgetActivity with the third-party openid and provider type
            openActivityForResultWithTwoExtras(ForgetActivity.class, openId, providerType, 0);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to the Umeng SDK first, so QQ and WeChat authorization started from
        // this screen can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // A child screen returning 100 means login is complete there, so this screen closes too.
        if (resultCode == 100) {
            finish();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


}
