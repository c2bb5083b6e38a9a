/*
 * Runs a withdrawal from the wallet balance in two server round trips. The balance arrives as an
 * intent extra. Submitting the account and amount first asks the wallet presenter for the service
 * charge, and its reply arrives in showMoney, which opens a confirmation dialog with the amount
 * after deduction. Confirming there encrypts the entered payment password and sends the transfer
 * through the action presenter, whose success callback switches the dialog to its done state.
 * payeeAccount and putAmountText are kept in fields so the confirm click sends the values captured
 * at submit time.
 */
package com.elvono.navigator.ui.wallet;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.MoneyBean;
import com.elvono.navigator.bean.MyWalletBean;

import org.json.JSONObject;

import unnamed.CacheUtils;
import unnamed.ConfirmDialog;
import unnamed.PasswordCipher;
import unnamed.QuestionActionPresenter;
import unnamed.QuestionActionView;
import unnamed.WalletPresenter;
import unnamed.WalletView;

/**
 * 描述 提现
 */
public class PutForwardActivity extends BaseActivity implements QuestionActionView, WalletView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.edit_zhi_fu)
    EditText editZhiFu;
    @BindView(R.id.edit_put)
    EditText editPut;
    @BindView(R.id.tv_money_sh)
    TextView tvMoney;
    @BindView(R.id.tv_put_all)
    TextView tv_put_all;
    @BindView(R.id.tv_money_tip)
    TextView tv_money_tip;
    private WalletPresenter walletPresenter;
    private QuestionActionPresenter transferPresenter;
    private double balance = 0.00;
    private String payeeAccount = "";
    private String targetAmountText = "";
    private String putAmountText = "";
    private ConfirmDialog checkDialog;
    private EditText checkPassEdit;
    private TextView putOkView;
    private TextView putMoneyView;
    private TextView putTipView;
    private LinearLayout putOkTipLayout;

    @Override
    public int initStatusBar() {
        return R.layout.activity_put_forward;
    }

    @Override
    public void initViews() {
        // Read from the "intentTag" extra, and 0.00 when the extra is absent.
        balance = getIntent().getDoubleExtra("intentTag", 0.00);
    }

    @Override
    public void initData() {
        tvTitle.setText("提现");
        // Concatenating a double uses Java's default text form, so 12.5 shows as "12.5", not
        // "12.50".
        tvMoney.setText("零钱余额￥" + balance + "，");
        rlRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        walletPresenter = new WalletPresenter(this, this);
        transferPresenter = new QuestionActionPresenter(this, this);
        // Created once here and reused by every showMoney call; the id array is passed along with
        // the dialog layout.
        checkDialog = new ConfirmDialog(true, this, R.layout.check_word_dialog, new int[]{R.id.edit_check_pass,R.id.tv_put_ok,R.id.tv_put_money});


    }

    @Override
    public void initListeners() {
        // Asks for the wallet details; the presenter answers through the WalletView callbacks.
        walletPresenter.loadWalletDetails(this);

        editPut.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // While the amount field is empty, the balance line and the withdraw-all link are
                // shown; once anything is typed, the tip text replaces them.
                if (CacheUtils.isEmpty(s.toString())) {
                    tv_money_tip.setVisibility(View.GONE);
                    tvMoney.setVisibility(View.VISIBLE);
                    tv_put_all.setVisibility(View.VISIBLE);

                } else {
                    tv_money_tip.setVisibility(View.VISIBLE);
                    tvMoney.setVisibility(View.GONE);
                    tv_put_all.setVisibility(View.GONE);
                }

            }
        });
    }



    @OnClick({R.id.rl_left, R.id.tv_put, R.id.tv_put_all, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_put:
                submitWithdrawal();
                break;
            case R.id.tv_right:
                openActivityWithExtra(SettingPassActivity.class, "重置提现密码");

                break;
            case R.id.tv_put_all:
                // Fills in the whole balance in its default text form, for example 25.0 as "25.0",
                // which Double.valueOf in submitWithdrawal parses back.
                editPut.setText("" + balance);


                break;
        }
    }

    //提交提现金额，查询手续费
    private void submitWithdrawal() {

        payeeAccount = editZhiFu.getText().toString().trim();
        // The checks run in order and stop at the first failure, so at most one toast shows.
        if (CacheUtils.isEmpty(payeeAccount)) {
            showToast("请输入支付宝账号");
            return;
        }

        String amouont = editPut.getText().toString().trim();
        if (CacheUtils.isEmpty(amouont)) {
            showToast("请输入金额");
            return;
        }

        JSONObject object = new JSONObject();
        String pushJson = "";
        try {
            // A non-numeric amount throws here before putAmountText is assigned; the catch only
            // prints the trace, so nothing is sent and no toast appears.
            double money = Double.valueOf(amouont);
            putAmountText = amouont;
            object.put("amount", money);
            pushJson = String.valueOf(object);
            // The presenter's service-charge reply comes back through showMoney.
            walletPresenter.verifyServiceCharge(this, pushJson);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示提现确认弹窗
     */
    @Override
    public void showMoney(final MoneyBean moneyBean) {
        checkDialog.show();
        // The dialog views are fetched on each call and kept in fields so that showActionResult
        // can switch their visibility later.
        putMoneyView=checkDialog.findViewById(R.id.tv_put_money);
        checkPassEdit=checkDialog.findViewById(R.id.edit_check_pass);
        putOkView=checkDialog.findViewById(R.id.tv_put_ok);
        putTipView=checkDialog.findViewById(R.id.tv_put_tip);
        putOkTipLayout=checkDialog.findViewById(R.id.tv_put_ok_tip);
        // Clears any password left over from an earlier opening of the same dialog.
        checkPassEdit.setText("");

        // Both numbers are turned into text and formatted by CacheUtils.formatAmount; the label
        // shows targetAmount as the sum paid out, with the service charge named as deducted.
        String serviceCharge = moneyBean.getData().getServiceCharge() + "";
        String serviceText = CacheUtils.formatAmount(serviceCharge);
        targetAmountText = CacheUtils.formatAmount(moneyBean.getData().getTargetAmount() + "");
        putMoneyView.setText("提现金额¥" + targetAmountText + "（已扣除" + serviceText + "手续费）");


        // Each showMoney call replaces the previous click listener rather than adding another.
        putOkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject object = new JSONObject();
                String pushJson = "";

                try {
                    object.put("type", 0);
                    // Sends the amount as the typed text, the same value that was priced, not the
                    // deducted targetAmount.
                    object.put("amount", putAmountText);
                    object.put("payeeAccount", payeeAccount);
                    // The cipher is set up before each encryption, using the key and IV that
                    // SettingPassActivity also uses when it stores the password.
                    PasswordCipher.initCipher();
                    object.put("paymentPassword", PasswordCipher.encrypt(checkPassEdit.getText().toString().trim(), SettingPassActivity.passwordKey, SettingPassActivity.passwordIv));

                    pushJson = String.valueOf(object);
                    // The "提现" action label is handed back to showActionResult and selects its
                    // success branch.
                    transferPresenter.requestAction(PutForwardActivity.this, "http://www.app.example/app-api/vn1/wallet/transfer", pushJson, "提现");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void showWallet(MyWalletBean myWalletBean) {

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
        // Any text the presenters pass to onResult is shown as a toast unchanged.
        showToast(result);

    }

    @Override
    public void showActionResult(String result, String action) {

        switch (action) {
            // Only "提现" is handled; on success the dialog stays open, hides its form and shows
            // only the done layout.
            case "提现":

                showToast("提现成功");
                putOkTipLayout.setVisibility(View.VISIBLE);
                putTipView.setVisibility(View.GONE);
                checkPassEdit.setVisibility(View.GONE);
                putOkView.setVisibility(View.GONE);
                putMoneyView.setVisibility(View.GONE);

                break;
        }


    }

    @Override
    public void onDestroy() {
        // Dismissing the dialog before super.onDestroy keeps it from outliving the activity's
        // window.
        if (checkDialog != null && checkDialog.isShowing()) {
            checkDialog.dismiss();
        }
        super.onDestroy();
    }
}
