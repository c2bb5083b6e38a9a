/*
 * First step of changing the account: the user proves control of the stored phone number with an
 * SMS code, then moves on to ChangePhoneActivity. initViews reads the saved number and creates the
 * presenters, and initData then shows that number, so initData depends on initViews having run
 * first. The code button starts a countdown and asks for a code. The server's reply sets smsCode
 * and responsePhone. The next button checks the form and posts the code for verification, and a
 * successful reply opens the next step for result 102. When 102 comes back, it is passed up and
 * this screen closes too.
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
import com.elvono.navigator.MyApplication;
import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.CodeBean;
import com.elvono.navigator.ui.home.news.CustomerActivity;
import com.elvono.navigator.widget.FitTextView;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppCleaner;
import unnamed.CacheUtils;
import unnamed.PhoneRequestPresenter;
import unnamed.PhoneRequestView;
import unnamed.SmsCodePresenter;
import unnamed.SmsCodeView;
import unnamed.SmsCountDownHelper;
import unnamed.SharedPrefsUtil;

/**
 * 更换账号第一步的界面
 */
public class ProvingPhoneActivity extends BaseActivity implements SmsCodeView, PhoneRequestView {
    @BindView(R.id.tvTitle)
    public FitTextView tvTitle;
    @BindView(R.id.mainTitle)
    public LinearLayout mainTitle;
    @BindView(R.id.tv_proving_phone)
    public TextView tvProvingPhone;
    @BindView(R.id.edit_proving_code)
    public TextInputEditText editProvingCode;
    @BindView(R.id.tv_proving_code)
    public TextView tvProvingCode;

    /**
     * savedPhone is empty when nothing is stored under "telephone".
     */
    public String savedPhone = "";//手机号
    public SmsCodePresenter smsCodePresenter;
    public String responsePhone = "";//服务器返回的手机号
    public PhoneRequestPresenter phoneRequestPresenter;
    /**
     * An empty smsCode means no code reply has arrived, and the next button treats that as no code
     * requested.
     */
    public String smsCode = "";//服务器返回的短信验证码
    public SmsCountDownHelper smsCountDownHelper;

    @Override
    public int initStatusBar() {
        return R.layout.activity_proving_phone;
    }

    @Override
    public void initViews() {
        tvTitle.setText("更换账号");
        AppCleaner.applyStatusBarPadding(mainTitle);
        // savedPhone is read here rather than in initData, because initData formats and displays
        // it.
        savedPhone = SharedPrefsUtil.readString(MyApplication.getContext(), "telephone");
        smsCodePresenter = new SmsCodePresenter(this, this);
        phoneRequestPresenter = new PhoneRequestPresenter(this, this);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        // With no saved number, the label keeps whatever text the layout gives it.
        if (!CacheUtils.isEmpty(savedPhone)) {
            String shownPhone = CacheUtils.formatPhone(savedPhone);
            tvProvingPhone.setText("您正在更换账号 " + shownPhone);
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.tv_proving_code, R.id.tv_proving_next, R.id.tv_proving_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_proving_next://下一步
                // Unlike the new-number step, this input is not trimmed, so spaces count as typed
                // text.
                String code = editProvingCode.getText().toString();//得到用户输入的验证码
                //判断验证码是否已获取
                if (CacheUtils.isEmpty(smsCode)) {
                    showToast("请获取验证码");
                    return;
                }
                if (CacheUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                //判断两次的手机号是否一致
                if (!savedPhone.equals(responsePhone)) {
                    showToast("两次输入的手机号不一致");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("smsType", "MODIFYINFO");
                    jsonObject.put("code", code);
                    String params = String.valueOf(jsonObject);
                    // The tag is passed to onRequestSuccess, which here opens the next step
                    // whatever tag arrives.
                    phoneRequestPresenter.postRequest(ProvingPhoneActivity.this,
                            "http://www.app.example/app-api/vn1/sms/checkCode", params, "检测验证码");
                } catch (JSONException e) {
                    // If the JSON cannot be built, nothing is posted and no message is shown.
                    e.printStackTrace();
                }
                break;
            case R.id.tv_proving_code://获取验证码
                // The label holds the idle text only when no countdown is running; onTick replaces
                // it with the remaining time.
                String codeText = tvProvingCode.getText().toString();
                if (codeText.equals("获取验证码")) {
                    if (!CacheUtils.isFastClick()) {
                        sendSmsCode();
                    }
                } else {
                    showToast("验证码已发送");
                }
                break;
            case R.id.tv_proving_customer://联系客服
                // Opening customer service does not finish this screen.
                openActivity(CustomerActivity.class);
                break;

        }
    }

    /**
     * 发送短信验证码
     */
    private void sendSmsCode() {
        // There is no phone check before the countdown, because the number typed by the user plays
        // no part here.
        smsCountDownHelper = new SmsCountDownHelper()
                .setListener(new SmsCountDownHelper.OnCountDownListener() {//开启倒计时
                    @Override
                    public void onTick(String time) {
                        if (tvProvingCode != null) {
                            tvProvingCode.setText(time);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (tvProvingCode != null) {
                            tvProvingCode.setText("获取验证码");
                        }
                    }
                })
                .start();
        try {
            JSONObject jsonObject = new JSONObject();
            // The telephone value is sent empty and isNew is 0; the number comes back in the reply
            // and is checked against savedPhone.
            jsonObject.put("telephone", "");
            jsonObject.put("smsType", "MODIFYINFO");
            jsonObject.put("isNew", 0);
            String params = String.valueOf(jsonObject);
            smsCodePresenter.requestSmsCode(this, params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102 comes back from ChangePhoneActivity after a successful change; passing it up and
        // finishing closes the flow.
        if (resultCode == 102) {
            setResult(102);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown keeps its callbacks from touching the label after destroy.
        SmsCountDownHelper helper = smsCountDownHelper;
        if (helper != null) {
            helper.cancel();
        }
    }

    @Override
    public void onComplete() {
        // The loading toast is shown in onComplete and hidden in onStart2, matching the pair in
        // ChangePhoneActivity.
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
        // Both values come from the same reply, so a later request overwrites the earlier code and
        // number.
        smsCode = codeEntity.getData().getSmscode();
        responsePhone = codeEntity.getData().getTelephone();
    }

    @Override
    public void onRequestSuccess(String response, String requestType) {
        //请求服务器验证成功后，跳转到下一个界面
        openActivityForResultWithExtra(ChangePhoneActivity.class, "", 102);
    }
}
