/*
 * Sets or resets the wallet payment password after an SMS code check. The screen title comes from
 * the "intentTag" extra and picks the submit label, and the phone number is read from shared
 * preferences. Tapping the code link asks the SMS presenter for a code; its reply is stored and
 * starts a 60-second countdown on the link. Submitting compares the typed code with the stored
 * one, checks that the two password fields match, encrypts the password and sends it through the
 * action presenter, whose result callback closes the screen.
 */
package com.elvono.navigator.ui.wallet;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.CodeBean;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CacheUtils;
import unnamed.SmsCodePresenter;
import unnamed.SmsCodeView;
import unnamed.PasswordCipher;
import unnamed.QuestionActionPresenter;
import unnamed.QuestionActionView;
import unnamed.SharedPrefsUtil;

/**
 * 描述 设置提现密码
 */
public class SettingPassActivity extends BaseActivity implements SmsCodeView, QuestionActionView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.edit_wallet_code)
    EditText editWalletCode;
    @BindView(R.id.edit_wallet_pass_one)
    EditText editWalletPassOne;
    @BindView(R.id.edit_wallet_pass_two)
    EditText editWalletPassTwo;
    @BindView(R.id.tv_wallet_suc)
    TextView tvSuc;
    @BindView(R.id.tv_wallet_phone)
    TextView tvWalletPhone;
    @BindView(R.id.tv_wallet_code)
    TextView tvWalletCode;
    private String titleText = "";

    private SmsCodePresenter codePresenter;


    private QuestionActionPresenter passPresenter;


    private String smsCode = "";

    /**
     * Package-visible so PutForwardActivity encrypts its confirmation password with the same key
     * and IV.
     */
    static final String passwordKey = "KEY_PLACEHOLDER_";
    static final String passwordIv = "IV_PLACEHOLDER__";



    @Override
    public int initStatusBar() {
        return R.layout.activity_setting_pass;
    }

    @Override
    public void initViews() {
        titleText = getIntent().getStringExtra("intentTag");
    }

    @Override
    public void initData() {
        tvTitle.setText(titleText);
        // Only the two titles listed relabel the submit button; any other title keeps the layout's
        // text.
        switch (titleText) {
            case "设置提现密码":
                tvSuc.setText("立即设置");
                break;
            case "重置提现密码":
                tvSuc.setText("立即重置");
                break;
        }

        passPresenter = new QuestionActionPresenter(this, this);

        codePresenter = new SmsCodePresenter(this, this);

        // requestSmsCode reads the number back from this view, so what is shown here is what gets
        // sent.
        tvWalletPhone.setText(SharedPrefsUtil.readString(this, "telephone"));
    }

    @Override
    public void initListeners() {

    }

    /**
     * Counts down 60 s in 1 s ticks. While it runs, the link text is not "获取验证码", and
     * onViewClicked relies on that to block another request.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Skips the update when the view field is null at the time a tick arrives.
            if (tvWalletCode != null) {
                tvWalletCode.setText(CacheUtils.formatTime(millisUntilFinished, new SimpleDateFormat("ss")) + "s");
            }
        }

        @Override
        public void onFinish() {
            if (tvWalletCode != null) {
                tvWalletCode.setText("获取验证码");
            }
        }
    };

    @OnClick({R.id.tv_wallet_code, R.id.tv_wallet_suc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wallet_code:
                // The link text serves as the request state: only its idle text allows a new
                // request, so taps during the countdown show a toast instead.
                if (tvWalletCode.getText().toString().equals("获取验证码")) {
                    requestSmsCode();
                } else {
                    showToast("验证码已发送");
                }

                break;
            case R.id.tv_wallet_suc:
                String code = editWalletCode.getText().toString().trim();
                // smsCode stays empty until onSmsCodeReceived stores a code, so this stops a
                // submit made before any code was obtained.
                if (CacheUtils.isEmpty(smsCode)) {
                    showToast("请先获取验证码");
                    return;
                }

                if (CacheUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }

                // The trimmed input must equal the stored code exactly, character for character.
                if (!smsCode.equals(code)) {
                    showToast("请输入正确的验证码");
                    return;
                }

                //重置密码
                String onePass = editWalletPassOne.getText().toString().trim();
                String twoPass = editWalletPassTwo.getText().toString().trim();

                if (CacheUtils.isEmpty(onePass)) {
                    showToast("请输入密码");
                    return;
                }

                if (CacheUtils.isEmpty(twoPass)) {
                    showToast("请确认密码");
                    return;
                }

                // Only when both entries match is the password encrypted, so encrypting twoPass is
                // the same as encrypting onePass.
                if (!onePass.equals(twoPass)) {
                    showToast("输入的密码不一致");
                    return;
                }

                JSONObject object = new JSONObject();
                String pushJson = "";

                try {
                    // The cipher is set up again before every encryption, as in
                    // PutForwardActivity.
                    PasswordCipher.initCipher();
                    object.put("paymentPassword", PasswordCipher.encrypt(twoPass, passwordKey, passwordIv));

                    pushJson = String.valueOf(object);

                    passPresenter.requestAction(SettingPassActivity.this, "http://www.app.example/app-api/vn1/wallet/iouCheckPaymentPassword", pushJson, "设置支付密码");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void requestSmsCode() {
        String phone = tvWalletPhone.getText().toString().trim();

        JSONObject object = new JSONObject();
        String pushJson = "";

        try {
            object.put("telephone", phone);
            // "FINDPASSWORD" is the SMS type sent to the server with the phone number.
            object.put("smsType", "FINDPASSWORD");
            pushJson = String.valueOf(object);

            codePresenter.requestSmsCode(SettingPassActivity.this, pushJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSmsCodeReceived(CodeBean codeBean) {

        // The countdown starts only when the reply carries a non-empty code; an empty code leaves
        // the link idle, so the user can ask again.
        smsCode = codeBean.getData().getSmscode();

        if (!CacheUtils.isEmpty(smsCode)) {
            if (countDownTimer != null) {
                // countDownTimer becomes null only in onDestroy, so a reply arriving after that
                // does not start it.
                countDownTimer.start();
            }
            showToast("验证码发送成功");
        }

    }

    @Override
    public void showActionResult(String result, String action) {

      // Any action result, whatever its label, shows the success toast and closes the screen.
      showToast("密码设置成功");
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Cancelling stops further ticks once the activity is gone, and the null lets
            // onSmsCodeReceived skip starting it.
            countDownTimer.cancel();
            countDownTimer = null;

        }
    }

    @Override
    public void onComplete() {
        showLoadingToast();
    }

    @Override
    public void onStart2() {
        hideToast();
    }

    @Override
    public void onResult(String result) {
        showToast(result);
    }
}
