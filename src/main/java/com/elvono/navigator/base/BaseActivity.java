/*
 * Base for screens that run a fixed setup in onCreate. It starts push, sets the entry animation,
 * calls the optional presenter's onCreate, pushes onto ActivityStack, sets the layout id returned
 * by initStatusBar, binds ButterKnife and styles the title bar. Only then does it call the
 * subclass hooks initViews, initData and initListeners. Later lifecycle callbacks are passed on to
 * the presenter, and onDestroy releases bindings, toasts and databases. It also has helpers that
 * start activities with up to three Serializable extras, show toasts, and hide the keyboard on
 * touch.
 */
package com.elvono.navigator.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hjq.toast.ToastUtils;
import com.umeng.message.PushAgent;
import com.elvono.navigator.R;

import java.io.Serializable;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import unnamed.ActivityStack;
import unnamed.DeviceUtils;
import unnamed.LifecycleListener;
import unnamed.NavigationBarUtils;
import unnamed.TrainDbManager;

/**
 *
 * 基类Activity
 *
 */

public abstract class BaseActivity extends BaseNightActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Extras always go in order: the first under INTENT_TAG, the second under INTENT_TAG_2, the
     * third under INTENT_TAG_3. The receiving screen must read them with these same keys.
     */
    public static final String INTENT_TAG = "intentTag";

    public static final String INTENT_TAG_2 = "intentTag2";

    public static final String INTENT_TAG_3 = "intentTag3";

    /**
     * onCreate calls presenter.onCreate only if setPresenter ran before this class's onCreate. If
     * it is set later, onCreate is skipped but the later callbacks still arrive.
     */
    public LifecycleListener presenter;

    /**
     * This is null until onCreate assigns it, and the openActivity helpers without a result pass
     * it to Intent.setClass.
     */
    public Activity activity;

    protected Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化推送
        PushAgent.getInstance(this).onAppStart();

        //this:前一个activity表示之前入栈的activity;另一个表示本身
        overridePendingTransition(R.anim.in_right_to_left, R.anim.admin_no);

        // The presenter hears onCreate before the layout is set and the views are bound.
        if (presenter!=null) presenter.onCreate(savedInstanceState);

        ActivityStack.getInstance().push(this);
        // initStatusBar returns the layout resource id. setContentView must come before
        // ButterKnife.bind so the bound views exist.
        setContentView(initStatusBar());
        activity = this;
        unbinder = ButterKnife.bind(this);

        // Runs after setContentView, because it looks up viewBar in the layout that was just set.
        setupStatusBar();
        initViews();
        initData();
        initListeners();
    }

    private void setupStatusBar(){
        View headView = findViewById(R.id.viewBar);
        // Only layouts that contain a viewBar view get title-bar padding and white, dark-font bar
        // styling.
        if(headView != null){
            NavigationBarUtils.with(this)
                    // 设置顶部view
                    .titleBar(headView)
                    // 设置状态栏颜色
                    .statusBarColor(R.color.color_white)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true, 0.2f)
                    .navigationBarDarkIcon(true, 0.2f)
                    .init();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter!=null) presenter.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (presenter!=null) presenter.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter!=null) presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter!=null) presenter.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter!=null) presenter.onStop();
    }

    @Override
    public void onDestroy() {
        // Teardown runs on every destroy. Toasts are cancelled, the presenter is told, view
        // bindings are released, TrainDbManager.closeAll() is called, and the activity is removed
        // from ActivityStack.
        super.onDestroy();
        ToastUtils.cancel();
        if (presenter!=null) presenter.onDestroy();
        if(unbinder!=null) unbinder.unbind();
        hideToast();
        TrainDbManager.closeAll();
        ActivityStack.getInstance().remove(this);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.out_left_to_right);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    public void setPresenter(LifecycleListener presenter) {
        this.presenter = presenter;
    }

    public void openActivity(Class<?> pClass) {
        Intent openActivity = new Intent();
        openActivity.setClass(activity, pClass);
        startActivity(openActivity);
    }

    public void openActivityWithExtra(Class<?> pClass, Object content) {
        Intent openActivity = new Intent();
        openActivity.setClass(activity, pClass);
        // The cast throws ClassCastException when content is not Serializable. A null content
        // passes the cast.
        openActivity.putExtra(INTENT_TAG, (Serializable) content);
        startActivity(openActivity);
    }

    public void openActivityWithTwoExtras(Class<?> pClass, Object content1,Object content2) {
        Intent openActivity = new Intent();
        openActivity.setClass(activity, pClass);
        openActivity.putExtra(INTENT_TAG, (Serializable) content1);
        openActivity.putExtra(INTENT_TAG_2, (Serializable) content2);
        startActivity(openActivity);
    }

    public void openActivityWithThreeExtras(Class<?> pClass, Object content1,Object content2,Object content3) {
        Intent openActivity = new Intent();
        openActivity.setClass(activity, pClass);
        openActivity.putExtra(INTENT_TAG, (Serializable) content1);
        openActivity.putExtra(INTENT_TAG_2, (Serializable) content2);
        openActivity.putExtra(INTENT_TAG_3, (Serializable) content3);
        startActivity(openActivity);
    }

    public void openActivityForResult(Class<?> pClass, int rquest) {
        Intent openActivity = new Intent();
        // Uses this instead of activity, so it does not depend on the activity field having been
        // assigned.
        openActivity.setClass(this, pClass);
        startActivityForResult(openActivity, rquest);
    }

    public void openActivityForResultWithExtra(Class<?> pClass, Object content, int rquest) {
        Intent openActivity = new Intent();
        openActivity.setClass(this, pClass);
        openActivity.putExtra(INTENT_TAG, (Serializable) content);
        startActivityForResult(openActivity, rquest);
    }

    public void openActivityForResultWithTwoExtras(Class<?> pClass, Object content1, Object content2, int rquest) {
        Intent openActivity = new Intent();
        openActivity.setClass(this, pClass);
        openActivity.putExtra(INTENT_TAG, (Serializable) content1);
        openActivity.putExtra(INTENT_TAG_2, (Serializable) content2);
        startActivityForResult(openActivity, rquest);
    }

    /**
     * 布局资源ID
     *
     * @return int
     */
    protected abstract int initStatusBar();

    /**
     * 初始化控件
     */
    protected abstract void initViews();

    /**
     * 初始化业务数据
     */
    protected abstract void initData();

    /**
     * 初始化监听
     */
    protected abstract void initListeners();

    /**
     * 弹出Toast
     *
     * @param content String
     */
    public void showToast(String content) {
        // Null or empty text is dropped silently and no toast is shown.
        if (TextUtils.isEmpty(content))
            return;

        ToastUtils.show(content);
    }

    /**
     * Shows a fixed loading message, unlike showToast, which takes its text from the caller.
     */
    public void showLoadingToast(){
        ToastUtils.show("数据正在加载");
    }

    public void hideToast() {
        ToastUtils.cancel();
    }

    /**
     * 隐藏键盘
     *
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN may hide the keyboard, and only when DeviceUtils.shouldHideKeyboard
        // approves the focused view. The event is still passed on normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (DeviceUtils.shouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        // Other actions go straight to the window and then to onTouchEvent. This matches
        // Activity.dispatchTouchEvent apart from its onUserInteraction call, which that method
        // makes only on ACTION_DOWN.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

}
