/*
 * Verifies a phone number by SMS code, then either binds it to a QQ or WX account or logs in with
 * the code, depending on the intentTag2 extra. Tapping tv_forget_code starts the countdown and
 * sends the code request, and onSmsCodeReceived keeps the code and phone the server returns.
 * Tapping tv_forget_nex checks the input against those stored values. QQ and WX then post a
 * binding request, and its success triggers loginByThirdParty, while OTHER calls loginByCode
 * directly. Both paths end in onLoginResult, which records course ids, posts events, sets result
 * 100 and closes the screen.
 */
package com.elvono.navigator.ui.forget;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvono.navigator.MyApplication;
import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.CodeBean;
import com.elvono.navigator.bean.LoginBean;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import unnamed.CacheUtils;
import unnamed.AppSession;
import unnamed.LoginSuccessEvent;
import unnamed.LoginPresenter;
import unnamed.LoginView;
import unnamed.QuestionActionPresenter;
import unnamed.QuestionActionView;
import unnamed.SmsCodePresenter;
import unnamed.SmsCodeView;
import unnamed.SwitchHolder;

public class ForgetActivity extends BaseActivity implements SmsCodeView, LoginView, QuestionActionView {

    @BindView(R.id.forgetCode)
    TextView forgetCode;
    @BindView(R.id.edit_forget_phone)
    TextInputEditText editForgetPhone;
    @BindView(R.id.edit_forget_code)
    TextInputEditText editForgetCode;
    @BindView(R.id.tv_forget_code)
    TextView tvForgetCode;
    @BindView(R.id.tv_forget_nex)
    TextView tvForgetNex;
    /**
     * Sent as smsType with every code request from this screen.
     */
    private String smsType = "FINDPASSWORD";
    /**
     * Stays empty until onSmsCodeReceived fills it, which blocks the next step with "请获取验证码".
     */
    private String smsCode = "";
    /**
     * Phone number the server echoed for the code; the next step requires the typed number to
     * equal it.
     */
    private String responsePhone = "";
    private SmsCodePresenter smsPresenter;
    private String openId = "";
    private String providerType = "";
    private QuestionActionPresenter thirdPartyPresenter;
    private LoginPresenter bindPresenter;
    /**
     * Runs 59000 ms with a tick each 1000 ms. The label text doubles as state: only the idle text
     * "获取验证码" lets onViewClicked request a new code, and onFinish restores it.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(59000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // unbind nulls tvForgetCode while the timer may still tick, hence the null check here
            // and in onFinish.
            if (tvForgetCode!=null) {
                String sss = CacheUtils.formatTime(millisUntilFinished, new SimpleDateFormat("ss"));
                // When the "ss"-formatted remainder reads "00", the label shows "59s" instead.
                if (sss.equals("00")) {
                    tvForgetCode.setText("59s");
                } else {
                    tvForgetCode.setText(sss + "s");
                }
            }
        }

        @Override
        public void onFinish() {
            if (tvForgetCode!=null) {
                tvForgetCode.setText("获取验证码");
            }
        }
    };

    @Override
    public void initViews() {
        // initData switches on providerType, so the launcher must supply intentTag2; a switch on a
        // null String throws NullPointerException.
        openId = getIntent().getStringExtra("intentTag");
        providerType = getIntent().getStringExtra("intentTag2");
    }

    @Override
    public void initData() {
        // Only the labels differ per mode. An unmatched value keeps the layout's text, but the
        // presenters below are still created.
        switch (providerType) {
            case "QQ":
                forgetCode.setText("绑定手机号");
                tvForgetNex.setText("绑定");
                break;
            case "WX":
                forgetCode.setText("绑定手机号");
                tvForgetNex.setText("绑定");
                break;
            case "OTHER":
                forgetCode.setText("验证码登录");
                break;
        }
        // Each presenter gets this activity as both context and callback view.
        smsPresenter = new SmsCodePresenter(this, this);
        thirdPartyPresenter = new QuestionActionPresenter(this, this);
        bindPresenter = new LoginPresenter(this, this);
    }

    @Override
    public void initListeners() {

    }

    @OnClick({R.id.tv_forget_code, R.id.tv_forget_nex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_code:
                if (CacheUtils.isEmpty(editForgetPhone.getText().toString().trim())) {
                    showToast("请输入手机号");
                } else if (tvForgetCode.getText().toString().equals("获取验证码")) {
                    if (!CacheUtils.isFastClick()) {
                        // The timer starts before the request, so the label leaves the idle text
                        // at once and blocks repeat requests.
                        countDownTimer.start();
                        requestSmsCode();
                    }
                } else {
                    showToast("验证码已发送");
                }
                break;
            case R.id.tv_forget_nex:
                // Checks run in order: phone present, code received, code typed, phone unchanged,
                // code matching. The first failure shows its toast and stops.
                String trim = editForgetCode.getText().toString().trim();
                String phone = editForgetPhone.getText().toString().trim();
                if (CacheUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else if (CacheUtils.isEmpty(smsCode)) {
                    showToast("请获取验证码");
                } else if (CacheUtils.isEmpty(trim)) {
                    showToast("请输入验证码");
                } else if (!phone.equals(responsePhone)) {
                    showToast("两次输入的手机号不一致");
                } else if (trim.equals(smsCode)) {
                    switch (providerType) {
                        case "QQ":
                            // QQ and WX build the same binding body. providerType is also passed
                            // to requestAction and comes back as type in showActionResult.
                            JSONObject jsonObject1 = new JSONObject();
                            try {
                                jsonObject1.put("providerType", providerType);
                                jsonObject1.put("phone", phone);
                                jsonObject1.put("openid", openId);
                                jsonObject1.put("equipment", MyApplication.deviceId);
                                String forgetJson = String.valueOf(jsonObject1);
                                thirdPartyPresenter.requestAction(this, "http://www.service.example/service-api/vn1/userThirdparty/binding", forgetJson, providerType);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        case "WX":
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("providerType", providerType);
                                jsonObject.put("phone", phone);
                                jsonObject.put("openid", openId);
                                jsonObject.put("equipment", MyApplication.deviceId);
                                String forgetJson = String.valueOf(jsonObject);
                                thirdPartyPresenter.requestAction(this, "http://www.service.example/service-api/vn1/userThirdparty/binding", forgetJson, providerType);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        case "OTHER":
                            // OTHER skips binding and logs in with phone and code; the answer
                            // arrives in onLoginResult.
                            JSONObject yanzhengma = new JSONObject();
                            try {
                                yanzhengma.put("telephone", phone);
                                yanzhengma.put("code", smsCode);
                                String forgetJson = String.valueOf(yanzhengma);
                                bindPresenter.loginByCode(this, forgetJson);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                } else {
                    showToast("请输入正确的验证码");
                }
                break;
        }
    }

    // Requests an SMS verification code for the entered phone number
    private void requestSmsCode() {
        // Reads the phone again at request time, so the number sent is the one present when the
        // button was tapped.
        String phone = editForgetPhone.getText().toString().trim();
        JSONObject j = new JSONObject();
        try {
            j.put("telephone", phone);
            j.put("smsType", smsType);
            String jsons = String.valueOf(j);
            smsPresenter.requestSmsCode(this, jsons);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 120 from an activity launched from here closes this screen as well.
        if (resultCode == 120) {
            finish();
        }
    }

    @Override
    public int initStatusBar() {
        return R.layout.activity_forget;
    }

    @Override
    public void onSmsCodeReceived(CodeBean codeBean) {
        // Stored for the local checks in onViewClicked.
        smsCode = codeBean.getData().getSmscode();
        responsePhone = codeBean.getData().getTelephone();
    }

    @Override
    public void onStart2() {

    }

    @Override
    public void onResult(String msg) {
        showToast(msg);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showActionResult(String result, String type) {
        // After a successful binding, logs in with the same providerType and openid; any other
        // result does nothing here.
        if (result.equals("success")) {
            JSONObject jsonObject2 = new JSONObject();
            try {
                jsonObject2.put("providerType", type);
                jsonObject2.put("openid", openId);
                jsonObject2.put("equipment", MyApplication.deviceId);
                String forgetJson = String.valueOf(jsonObject2);
                bindPresenter.loginByThirdParty(this, forgetJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLoginResult(String status, LoginBean loginBean) {
        // Only "success" is handled; other statuses leave the screen open.
        if (status.equals("success")) {
            // Replaces AppSession.pendingIds with the catid of every unexpired course. A null or
            // empty list leaves the previous ids untouched.
            if (loginBean.getData().getCoursesUnexpiry() != null && loginBean.getData().getCoursesUnexpiry().size() > 0) {
                AppSession.pendingIds.clear();
                for (int s = 0; s < loginBean.getData().getCoursesUnexpiry().size(); s++) {
                    AppSession.pendingIds.add(loginBean.getData().getCoursesUnexpiry().get(s).getCatid());
                }
            }
            EventBus.getDefault().post(new SwitchHolder(true));
            EventBus.getDefault().post(new LoginSuccessEvent());
            showToast("登录成功");
            // Result 100 tells the launching activity that login succeeded.
            setResult(100);
            finish();
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls after the views are gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
