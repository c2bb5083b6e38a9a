/*
 * Shows the user's wallet balance and opens the withdrawal screen with that balance. The presenter
 * is created in initData, and every onResume asks it to load wallet details, which it returns
 * through showWallet. showWallet stores the amount, and the ll_my_money tap passes it on. The
 * activity is registered with EventBus for its whole lifetime and closes itself when a
 * ToggleHolder event arrives with enabled set.
 */
package com.elvono.navigator.ui.wallet;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.MoneyBean;
import com.elvono.navigator.bean.MyWalletBean;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.RecyclerLayoutHelper;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToggleHolder;
import unnamed.ToolbarHelper;
import unnamed.WalletPresenter;
import unnamed.WalletView;

public class WalletActivity extends BaseActivity implements WalletView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mainToolbar)
    Toolbar mainToolbar;
    @BindView(R.id.rec_money)
    RecyclerView recMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    private WalletPresenter presenter;
    /**
     * Starts at 0.0, so a tap before the first successful load passes zero to PutForwardActivity.
     */
    private double amount=0.00;



    @Override
    public int initStatusBar() {
        // Returns this screen's layout resource id through the base class hook.
        return R.layout.activity_wallet;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
        //设置标题栏
        tvTitle.setText(getResources().getString(R.string.userReward));
        ToolbarHelper.setupBackNavigation(mainToolbar);
        RecyclerLayoutHelper.setupLinearList(activity, recMoney, false);
        // onResume dereferences presenter, so this must run before the first resume.
        presenter = new WalletPresenter(this, this);
    }

    @OnClick({R.id.ll_my_money, R.id.al_cash, R.id.al_dai, R.id.al_dui})
    public void onViewClicked(View view) {
        // Only ll_my_money does anything; the three other ids are bound but fall through with no
        // action.
        switch (view.getId()) {
            case R.id.al_cash://提现
                break;
            case R.id.al_dai://待奖励
                break;
            case R.id.al_dui://兑换
                break;
            case R.id.ll_my_money://去提现
                // Forwards the last loaded balance, or 0.0 if showWallet has not succeeded yet.
                openActivityWithExtra(PutForwardActivity.class,amount);
                break;
        }
    }

    @Override
    public void showWallet(MyWalletBean walletBean) {
       // If any level of the response chain is null, the exception is printed and the earlier
       // amount and text stay unchanged.
       try {
           amount = walletBean.getData().getWallet().getAmount();
           // Plain double concatenation, so an amount of 12.5 shows as "￥12.5" and zero as "￥0.0",
           // not two fixed decimals.
           tvMoney.setText("￥"+amount);
       }catch (Exception e){
           e.printStackTrace();
       }
    }

    @Override
    public void showMoney(MoneyBean moneyBean) {
    }

    @Override
    public void onResult(String msg) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the balance refreshes after returning from the withdrawal
        // screen.
        presenter.loadWalletDetails(this);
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here, paired with unregistering in onDestroy, means events still arrive
        // while the activity is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, where finish is called; an event with
     * enabled false is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExchangeEvent(ToggleHolder toggleHolder) {
        if(toggleHolder.getEnabled())
            finish();
    }
}
