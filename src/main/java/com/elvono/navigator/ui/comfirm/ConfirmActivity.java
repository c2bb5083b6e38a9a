/*
 * Password-reset screen: the user gets an SMS code, enters it with a new password, and the reset
 * request goes out through QuestionActionPresenter. Asking for a code starts a 59-second countdown
 * on the tv_code label and sends the phone and smsType through SmsCodePresenter. The code and
 * phone in the reply are stored in fields. submitReset checks the entered phone and code against
 * those stored values before posting, and a successful action sets result 120 and closes the
 * screen. The label text itself holds the countdown state: only the default label allows a new
 * request.
 */
package com.elvono.navigator.ui.comfirm;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.CodeBean;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.QuestionActionPresenter;
import unnamed.QuestionActionView;
import unnamed.SmsCodeView;
import unnamed.SmsCodePresenter;
import unnamed.CacheUtils;

public class ConfirmActivity extends BaseActivity implements SmsCodeView, QuestionActionView {


    @BindView(R.id.confirmCode)
    TextView confirmCode;
    @BindView(R.id.edit_suc_word)
    EditText editSucWord;
    @BindView(R.id.edit_suc_phone)
    EditText editSucPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_code)
    TextView tvCode;

    //网络的负责类
    private SmsCodePresenter smsPresenter;
    private QuestionActionPresenter resetPresenter;

    private String title = "";
    private String phone = "";
    /**
     * Sent as smsType with every code request from this screen.
     */
    private String smsType = "FINDPASSWORD";
    /**
     * Filled only by onSmsCodeReceived; while it is empty, submitReset refuses to post and asks
     * the user to request a code.
     */
    private String expectedSmsCode = "";
    private String responsePhone = "";

    public static void start(Activity activity, String title, String phone) {
        Intent intent = new Intent(activity, ConfirmActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("phone", phone);
        // Started for a result with request code 0; on success the caller receives result code 120
        // from showActionResult.
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public void initViews() {
        title = getIntent().getStringExtra("title");
        phone = getIntent().getStringExtra("phone");

    }

    @Override
    public void initData() {
        confirmCode.setText(title);
        // A phone passed in is shown read-only, so code requests and the reset both use that
        // number.
        if (!CacheUtils.isEmpty(phone)) {
            editSucPhone.setEnabled(false);
            editSucPhone.setText(phone);
        }
        smsPresenter = new SmsCodePresenter(this, this);
        resetPresenter = new QuestionActionPresenter(this, this);

    }

    @Override
    public void initListeners() {

    }

    /**
     * 获取验证码
     */
    @Override
    public void onSmsCodeReceived(CodeBean data) {
        expectedSmsCode = data.getData().getSmscode();
        responsePhone = data.getData().getTelephone();
    }


    @OnClick({R.id.tv_code, R.id.tv_suc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                if(CacheUtils.isEmpty(editSucPhone.getText().toString().trim())){
                    showToast("请输入手机号");
                    return;
                }
                // The label reads 获取验证码 only when no countdown is running, because onTick
                // overwrites it and onFinish restores it; any other text means a code was already
                // requested.
                if (tvCode.getText().toString().equals("获取验证码")) {
                    // Fast repeated taps are dropped, so neither the timer nor a second request
                    // starts.
                    if (!CacheUtils.isFastClick()) {
                        countDownTimer.start();
                        requestSmsCode();
                    }
                } else {
                    showToast("验证码已发送");
                }
                break;
            case R.id.tv_suc:
                submitReset();
                break;
        }
    }

    //获取验证码的时间类
    private CountDownTimer countDownTimer = new CountDownTimer(59000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // tvCode is set to null when the bindings are released, so ticks that arrive after
            // that return early instead of throwing.
            if (tvCode == null) return;
            String timeFir = CacheUtils.formatTime(millisUntilFinished, new SimpleDateFormat("ss"));
            //因为第一秒是00所以做一下特殊判断
            if (timeFir.equals("00")) {
                tvCode.setText("59s");
            } else {
                tvCode.setText(timeFir + "s");
            }

        }

        @Override
        public void onFinish() {
            // Restoring the default label is what lets the next tv_code click request a new code.
            if (tvCode != null) tvCode.setText("获取验证码");
        }
    };

    /**
     * 获取验证码
     */
    private void requestSmsCode() {
        String phone = editSucPhone.getText().toString().trim();
        JSONObject object = new JSONObject();
        try {
            object.put("telephone", phone);
            object.put("smsType", smsType);
            String zc = String.valueOf(object);
            smsPresenter.requestSmsCode(this, zc);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * 提交重置的网络请求
     */
    private void submitReset() {
        String phone = editSucPhone.getText().toString().trim();
        String code = editCode.getText().toString().trim();
        String word = editSucWord.getText().toString().trim();
        if (CacheUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (CacheUtils.isEmpty(expectedSmsCode)) {
            showToast("请获取验证码");
            return;
        }
        if (CacheUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        // The phone must equal the one returned with the code, so changing the number after
        // requesting a code forces a new request.
        if (!phone.equals(responsePhone)) {
            showToast("两次输入的手机号不一致");
            return;
        }
        // The entered code is compared with the one stored from the SMS reply before anything is
        // sent.
        if (!code.equals(expectedSmsCode)) {
            showToast("请输入正确的验证码");
            return;
        }
        if (CacheUtils.isEmpty(word)) {
            showToast("请输入密码");
            return;
        }
        //创建json对象
        JSONObject object = new JSONObject();
        try {
            object.put("telephone", phone);
            object.put("password", word);
            // The single password field is sent as both password and repassword.
            object.put("repassword", word);
            //转为json串
            String json = String.valueOf(object);
            resetPresenter.requestAction(this, "http://www.sample-host.example/sample-api/vn1/user/forgetpasword", json, "忘记密码");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResult(String json) {
        // Shows the raw string passed in as a toast.
        ToastUtils.show(json);
    }

    @Override
    public void onStart2() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showActionResult(String msg, String actionName) {
        showToast("设置成功");
        // Result code 120 tells the caller of start() that the password was set.
        setResult(120);
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Cancelling stops further ticks once the screen is gone; setting it to null makes a
            // repeated onDestroy skip the cancel.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public int initStatusBar() {
        return R.layout.activity_confirm;
    }
}
