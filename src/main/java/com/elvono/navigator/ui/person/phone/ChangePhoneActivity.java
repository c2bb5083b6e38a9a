/*
 * Second step of changing the account: the user types a new phone number, requests an SMS code for
 * it, and submits the number with the code. initData creates the two presenters, and both report
 * back to this activity through the SmsCodeView and PhoneRequestView callbacks. onSmsCodeReceived
 * stores the code and phone that the server returned, and the submit path checks the form against
 * them before posting. On success the session is cleared and login is opened for result 102.
 * Result 102 is also set here so that the screen which started this one finishes as well.
 */
package com.elvono.navigator.ui.person.phone;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import android.support.design.widget.TextInputEditText;
import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.CodeBean;
import com.elvono.navigator.ui.login.LoginActivity;
import com.elvono.navigator.widget.FitTextView;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppCleaner;
import unnamed.CacheUtils;
import unnamed.AppSession;
import unnamed.PhoneRequestPresenter;
import unnamed.PhoneRequestView;
import unnamed.SmsCodePresenter;
import unnamed.SmsCodeView;
import unnamed.SmsCountDownHelper;

//输入新的账号
public class ChangePhoneActivity extends BaseActivity implements SmsCodeView, PhoneRequestView {
    @BindView(R.id.tvTitle)
    public FitTextView tvTitle;
    @BindView(R.id.mainTitle)
    public LinearLayout mainTitle;
    @BindView(R.id.edit_change_phone)
    public TextInputEditText editChangePhone;
    @BindView(R.id.edit_change_code)
    public TextInputEditText editChangeCode;
    @BindView(R.id.tv_change_code)
    public TextView tvChangeCode;

    /**
     * smsCode and responsePhone stay empty until onSmsCodeReceived fills them, so an empty smsCode
     * means no code reply has arrived yet.
     */
    public SmsCodePresenter smsCodePresenter;
    public String smsCode = "";
    public String responsePhone = "";
    public PhoneRequestPresenter phoneRequestPresenter;
    /**
     * Kept so that onDestroy can cancel a countdown that is still running.
     */
    public SmsCountDownHelper smsCountDownHelper;

    @Override
    public int initStatusBar() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initViews() {
        tvTitle.setText("更换账号");
        AppCleaner.applyStatusBarPadding(mainTitle);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        // Both presenters get this activity as the callback target, and onViewClicked needs them,
        // so they must exist before any click is handled.
        smsCodePresenter = new SmsCodePresenter(this, this);
        phoneRequestPresenter = new PhoneRequestPresenter(this, ChangePhoneActivity.this);
    }

    @OnClick({R.id.tv_change_code, R.id.tv_change_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_code:
                // The label doubles as countdown state: onTick replaces it with the remaining
                // time, so it reads the idle text only when no countdown is running.
                String codeText = tvChangeCode.getText().toString();
                if (codeText.equals("获取验证码")) {
                    // A new code is sent only when CacheUtils.isFastClick returns false.
                    if (!CacheUtils.isFastClick()) {
                        sendSmsCode();
                    }
                } else {
                    showToast("验证码已发送");
                }
                break;
            case R.id.tv_change_phone:
                String code = editChangeCode.getText().toString().trim();
                String phone = editChangePhone.getText().toString().trim();
                // The checks run in this order: new phone entered, code reply received, code
                // typed, and the number matching the one the server echoed. The first check that
                // fails shows its toast and stops.
                if (CacheUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (CacheUtils.isEmpty(smsCode)) {
                    showToast("请获取验证码");
                    return;
                }
                if (CacheUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                // Example: a code is requested for one number and the field is then edited to a
                // different number, so the submit stops here. The typed code is never compared
                // with smsCode locally; only the server checks it.
                if (!phone.equals(responsePhone)) {
                    showToast("两次输入的手机号不一致");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("newPhoneNum", phone);
                    jsonObject.put("code", code);
                    String params = String.valueOf(jsonObject);
                    // The last argument is the request tag that onRequestSuccess switches on.
                    phoneRequestPresenter.postRequest(ChangePhoneActivity.this,
                            "http://www.app.example/app-api/vn1/user/modifyTelPhone", params, "更换手机号");
                } catch (JSONException e) {
                    // If the JSON cannot be built, nothing is posted and the user sees no message.
                    e.printStackTrace();
                }
                break;
        }
    }

    //获取手机验证码
    private void sendSmsCode() {
        String phone = editChangePhone.getText().toString().trim();
        // An empty number returns before the countdown starts, so the label keeps its idle text.
        if (CacheUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        // The countdown starts before the request is sent, so the label is locked against new
        // requests while the request is still in flight.
        smsCountDownHelper = new SmsCountDownHelper()
                .setListener(new SmsCountDownHelper.OnCountDownListener() {
                    @Override
                    public void onTick(String time) {
                        // The null checks matter because unbinding clears tvChangeCode, and a tick
                        // can still arrive afterwards.
                        if (tvChangeCode != null) {
                            tvChangeCode.setText(time);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (tvChangeCode != null) {
                            tvChangeCode.setText("获取验证码");
                        }
                    }
                })
                .start();

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("telephone", phone);
            jsonObject.put("smsType", "MODIFYINFO");
            // isNew is 1 here, while the current-number step sends 0 with the same smsType.
            jsonObject.put("isNew", 1);
            String params = String.valueOf(jsonObject);
            smsCodePresenter.requestSmsCode(this, params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 102 from the login screen is passed up and this screen closes, so the whole change
        // flow unwinds.
        if (resultCode == 102) {
            setResult(102);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and onFinish callbacks from reaching a destroyed screen.
        SmsCountDownHelper helper = smsCountDownHelper;
        if (helper != null) {
            helper.cancel();
        }
    }

    @Override
    public void onComplete() {
        // The loading toast is shown in onComplete and hidden in onStart2, so when each appears
        // depends on the order in which the presenter calls them.
        showLoadingToast();
    }

    @Override
    public void onStart2() {
        hideToast();
    }

    @Override
    public void onResult(String error) {
        showToast(error);
    }

    @Override
    public void onSmsCodeReceived(CodeBean codeEntity) {
        // The code and number are saved separately; the submit checks then use both.
        smsCode = codeEntity.getData().getSmscode();
        responsePhone = codeEntity.getData().getTelephone();
    }

    @Override
    public void onRequestSuccess(String response, String requestType) {
        switch (requestType) {
            // Only the change-phone tag is handled; any other tag is ignored.
            case "更换手机号":
                // The result is set before finish so that the caller receives 102. User data is
                // cleared before the login screen opens.
                setResult(102);
                AppSession.clearUserData();
                openActivityForResultWithExtra(LoginActivity.class, "", 102);
                finish();
                break;
        }
    }
}
