/*
 * Registers a new account with a phone number, an SMS code and a password. Tapping the code label
 * starts a 59-second countdown and requests a code. The label's text also acts as the state that
 * allows or blocks a new request. The server's reply stores the code and phone number. Submitting
 * checks every field locally against those stored values, then posts the registration JSON. On
 * success the screen returns result 200 to its caller and closes.
 */
package com.elvono.navigator.ui.regist;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvono.navigator.MyApplication;
import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.CodeBean;
import com.elvono.navigator.bean.RegisterBean;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CacheUtils;
import unnamed.RegisterPresenter;
import unnamed.RegisterView;
import unnamed.SmsCodePresenter;
import unnamed.SmsCodeView;

public class RegisterActivity extends BaseActivity implements SmsCodeView, RegisterView {

    @BindView(R.id.edit_rgs_phone)
    EditText editRgsPhone;
    @BindView(R.id.edit_rgs_code)
    EditText editRgsCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.edit_rgs_word)
    EditText editRgsWord;
    @BindView(R.id.edit_rgs_invitation)
    EditText editRgsInvitation;
    private String phone = "";
    private String password = "";
    /**
     * verifyCode and responsePhone are set only by onSmsCodeReceived; submit is refused until
     * verifyCode is set, and the typed phone and code must equal these values.
     */
    private String verifyCode = "";
    private String responsePhone = "";
    private String inputCode = "";
    /**
     * extraKey and extraValue come from the intent's "tag" and "id" extras; when the key is
     * non-empty, the value is sent under that key in the registration JSON.
     */
    private String extraKey = "";
    private String extraValue = "";
    private String cityId = "";
    private RegisterPresenter registerPresenter;
    private SmsCodePresenter sendCodePresenter;
    /**
     * Counts down 59 seconds in 1-second ticks and writes the remaining seconds into tvCode, whose
     * text also gates new code requests.
     */
    private CountDownTimer codeTimer = new CountDownTimer(59000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (tvCode != null) {
                String time = CacheUtils.formatTime(millisUntilFinished, new SimpleDateFormat("ss"));
                // A seconds value of "00" is shown as 59s rather than 0s.
                if (time.equals("00")) {
                    tvCode.setText("59s");
                } else {
                    tvCode.setText(time + "s");
                }
            }
        }

        @Override
        public void onFinish() {
            if (tvCode != null) {
                // Restoring this exact label is what allows onViewClicked to send another code
                // request.
                tvCode.setText("获取验证码");
            }
        }
    };

    public static void start(Activity activity, String tag, String id, String cityId) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("id", id);
        intent.putExtra("cityId", cityId);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public void initViews() {
        extraKey = getIntent().getStringExtra("tag");
        extraValue = getIntent().getStringExtra("id");
        cityId = getIntent().getStringExtra("cityId");
    }

    @Override
    public void initData() {
        registerPresenter = new RegisterPresenter(this, this);
        sendCodePresenter = new SmsCodePresenter(this, this);
    }

    @Override
    public void initListeners() {

    }

    @OnClick({R.id.tv_code, R.id.tv_rgs_suc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                phone = editRgsPhone.getText().toString().trim();
                if (CacheUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                // Any label other than the idle one means a countdown is running, so only a toast
                // is shown.
                String s = tvCode.getText().toString();
                if (s.equals("获取验证码")) {
                    if (!CacheUtils.isFastClick()) {
                        // The countdown starts before the request, so it keeps running even if the
                        // request fails; onResult only shows the message.
                        codeTimer.start();
                        requestSmsCode();
                    }
                } else {
                    showToast("验证码已发送");
                }
                break;
            case R.id.tv_rgs_suc:
                // The checks run in a fixed order and stop at the first failure: phone, a received
                // code, a typed code, a phone unchanged since the code was sent, a matching code,
                // then a password.
                phone = editRgsPhone.getText().toString().trim();
                password = editRgsWord.getText().toString().trim();
                inputCode = editRgsCode.getText().toString().trim();
                if (CacheUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (CacheUtils.isEmpty(verifyCode)) {
                    showToast("请获取验证码");
                    return;
                }
                if (CacheUtils.isEmpty(inputCode)) {
                    showToast("请输入验证码");
                    return;
                }
                if (!phone.equals(responsePhone)) {
                    showToast("两次输入的手机号不一致");
                    return;
                }
                if (!inputCode.equals(verifyCode)) {
                    showToast("请输入正确的验证码");
                    return;
                }
                if (CacheUtils.isEmpty(password)) {
                    showToast("请输入密码");
                    return;
                }
                submitRegister();
                break;
        }
    }

    private void requestSmsCode() {
        // Builds the telephone and smsType JSON and sends it through the presenter; the reply
        // arrives in onSmsCodeReceived, or in onResult on failure.
        JSONObject object = new JSONObject();
        try {
            object.put("telephone", phone);
            object.put("smsType", "REG");
            String json = String.valueOf(object);
            sendCodePresenter.requestSmsCode(this, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void submitRegister() {
        JSONObject object = new JSONObject();
        try {
            object.put("telephone", phone);
            object.put("cityId", cityId);
            if (!CacheUtils.isEmpty(extraKey)) {
                object.put(extraKey, extraValue);
            }
            object.put("passWord", password);
            object.put("equipment", MyApplication.deviceId);
            // The invitation code is sent as typed, untrimmed and possibly empty.
            object.put("invitationcode", editRgsInvitation.getText().toString());
            String json = String.valueOf(object);
            registerPresenter.submitRegister(this, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showRegisterResult(RegisterBean dataBeans) {
        showToast("注册完成");
        // The result code is set before finish so that the caller, which started this screen with
        // startActivityForResult, receives 200.
        setResult(200);
        finish();
    }

    public void finishRefresh() {

    }

    @Override
    public void onResult(String msg) {
        showToast(msg);
    }

    @Override
    public void onSmsCodeReceived(CodeBean dataBeans) {
        verifyCode = dataBeans.getData().getSmscode();
        responsePhone = dataBeans.getData().getTelephone();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onStart2() {

    }

    @Override
    public int initStatusBar() {
        return R.layout.activity_register;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks once the screen is gone; the tvCode null checks in the
        // callbacks cover ticks that arrive after the views are unbound.
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
    }
}
