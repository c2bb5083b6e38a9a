/*
 * Shows the rewards screen: three tabs backed by a ViewPager, opened on the tab whose title
 * matches the "tag" extra passed to start. A toolbar action opens a dialog for entering a discount
 * code. A non-empty code is wrapped as JSON and sent through QuestionActionPresenter; this
 * activity, as the QuestionActionView, toasts the outcome and on success posts a
 * ConvertSuccessEvent on EventBus. The activity stays registered on EventBus from onCreate to
 * onDestroy, and any NoteRecord event closes it. Tab selection reads the tag that initViews
 * stores.
 */
package com.elvono.navigator.ui.person.cash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.CashFragmentAdapter;
import com.elvono.navigator.base.BaseActivity;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CacheUtils;
import unnamed.ConfirmDialog;
import unnamed.ConvertSuccessEvent;
import unnamed.DeviceUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.NoteRecord;
import unnamed.QuestionActionPresenter;
import unnamed.QuestionActionView;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToolbarHelper;

public class CashActivity extends BaseActivity implements QuestionActionView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mainToolbar)
    Toolbar mainToolbar;
    @BindView(R.id.cashTab)
    TabLayout cashTab;
    @BindView(R.id.cashPager)
    ViewPager cashPager;
    /**
     * Array order sets tab positions 0, 1 and 2, and tag must equal a title exactly to select it.
     */
    private String[] titles = new String[]{"兑换券", "优惠券", "折扣券"};
    private String tag = "";
    private int currentIndex = 0;
    private CashFragmentAdapter pagerAdapter;
    private QuestionActionPresenter questionActionPresenter;
    private ConfirmDialog nameDialog;

    /**
     * The tag is compared with titles in initListeners; a value that matches none opens the first
     * tab.
     */
    public static void start(Activity activity, String tag) {
        Intent intent = new Intent(activity, CashActivity.class);
        intent.putExtra("tag", tag);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; while registered, a NoteRecord event posted
        // anywhere ends this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews() {
        tag = getIntent().getStringExtra("tag");
    }

    @Override
    public void initData() {
        tvTitle.setText("我的奖励");
        cashTab.setTabMode(TabLayout.MODE_FIXED);
        cashTab.setTabGravity(TabLayout.GRAVITY_FILL);
        //提交优惠券
        questionActionPresenter = new QuestionActionPresenter(this, this);
        // Built once and reused; each menu click fetches its views again and replaces the submit
        // listener.
        nameDialog = new ConfirmDialog(true, activity, R.layout.person_name_dialog, new int[]{R.id.tv_change_name,
                R.id.edit_change_name});

        ToolbarHelper.setupRegisterToolbar(mainToolbar, true, "折扣码"
                , new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        if (menuItem.getItemId() == R.id.register) {
                            nameDialog.show();
                            TextView nameTitle = (TextView) nameDialog.findViewById(R.id.personTitle);
                            nameTitle.setText("请输入折扣码");
                            final EditText tvName = (EditText) nameDialog.findViewById(R.id.edit_change_name);
                            final TextView changeName = (TextView) nameDialog.findViewById(R.id.tv_change_name);
                            changeName.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Trimmed before the emptiness check, so surrounding spaces
                                    // are never sent.
                                    String userName = tvName.getText().toString().trim();
                                    if (CacheUtils.isEmpty(userName)) {
                                        ToastUtils.show("请输入折扣码");
                                    } else {
                                        JSONObject jsonObject = new JSONObject();
                                        try {
                                            jsonObject.put("discountCode", userName);
                                            // Example: entering code X gives the body
                                            // {"discountCode":"X"}, which is passed to the
                                            // presenter as a string.
                                            String issue = String.valueOf(jsonObject);
                                            questionActionPresenter.requestAction(CashActivity.this,
                                                    "http://www.service.example/service-api/vn1/discountCoupon/convert",
                                                    issue, "兑换折扣码");
                                            DeviceUtils.hideKeyboard(changeName);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        // Runs even when building the JSON failed, so the field is
                                        // cleared and the dialog closed without any request being
                                        // sent.
                                        tvName.setText("");
                                        nameDialog.dismiss();
                                    }
                                }
                            });
                        }
                        return false;
                    }
                });

    }

    @Override
    public void initListeners() {

        // Adds each tab and records the index whose title equals tag; with tag equal to the second
        // title, currentIndex becomes 1.
        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            cashTab.addTab(cashTab.newTab().setText(title));
            if (tag.equals(title)) {
                currentIndex = i;
            }
        }
        pagerAdapter = new CashFragmentAdapter(getSupportFragmentManager(), titles);
        cashPager.setAdapter(pagerAdapter);
        cashTab.setupWithViewPager(cashPager);
        // With three pages, a limit of 4 keeps every page alive once created.
        cashPager.setOffscreenPageLimit(4);
        // Selected only after the adapter and tab link are in place, so the chosen tab and page
        // show together.
        cashPager.setCurrentItem(currentIndex);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassifyEvent(NoteRecord event) {
        finish();
    }

    @Override
    public void showActionResult(String method, String result) {
        // Posting ConvertSuccessEvent lets other subscribers react to the conversion; the result
        // text itself is not shown.
        ToastUtils.show("兑换成功");
        EventBus.getDefault().post(new ConvertSuccessEvent());
    }
    @Override
    public int initStatusBar() {
        return R.layout.activity_cash;
    }
    @Override
    public void onStart2() {

    }
    @Override
    public void onComplete() {

    }
    @Override
    public void onResult(String result) {
        // The presenter's message is shown as-is in a toast.
        ToastUtils.show(result);
    }
    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window does not leak.
        if (nameDialog != null && nameDialog.isShowing()) {
            nameDialog.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
