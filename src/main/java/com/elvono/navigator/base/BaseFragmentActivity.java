/*
 * Base for screens with the same fixed onCreate order as the activity base above it. It runs the
 * animation, then the presenter's onCreate, then push start, the ActivityStack push, the layout id
 * from initStatusBar, ButterKnife binding and title-bar styling, and finally initViews, initData
 * and initListeners. Lifecycle callbacks are passed to the optional presenter. onDestroy cancels
 * toasts, unbinds views, calls TrainDbManager.closeAll() and leaves ActivityStack. It offers toast
 * helpers and hides the keyboard on touch, but has no activity-start helpers.
 */
package com.elvono.navigator.base;

import android.app.Activity;
import android.content.Context;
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

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import unnamed.ActivityStack;
import unnamed.DeviceUtils;
import unnamed.LifecycleListener;
import unnamed.NavigationBarUtils;
import unnamed.TrainDbManager;

/**
 *
 * activity基类
 */
public abstract class BaseFragmentActivity extends BaseNightActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Must be set through setPresenter before this class's onCreate runs, or the presenter misses
     * onCreate and only gets the later callbacks.
     */
    public LifecycleListener presenter;

    protected Unbinder unbinder;

    /**
     * Assigned in onCreate and null before that; subclasses can use it as the Context.
     */
    protected Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //this:前一个activity表示之前入栈的activity;另一个表示本身
        overridePendingTransition(R.anim.in_right_to_left, R.anim.admin_no);

        // The presenter sees onCreate before push start and before the layout is set.
        if (presenter!=null) presenter.onCreate(savedInstanceState);

        PushAgent.getInstance(this).onAppStart();

        ActivityStack.getInstance().push(this);
        // The id from initStatusBar becomes the layout. ButterKnife.bind has to follow it so the
        // annotated views can be found.
        setContentView(initStatusBar());
        activity = this;
        unbinder = ButterKnife.bind(this);

        // Title-bar styling applies only when the layout has a viewBar view.
        setupStatusBar();
        initViews();
        initData();
        initListeners();
    }

    private void setupStatusBar() {
        View headView = findViewById(R.id.viewBar);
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
        // Each destroy removes this screen from ActivityStack last, after the presenter and the
        // view bindings have been released.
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

    /**
     * 弹出Toast
     *
     * @param content String
     */
    public void showToast(String content) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(content))
            return;

        ToastUtils.show(content);
    }

    public void showLoadingToast(){
        ToastUtils.show("数据正在加载");
    }

    public void hideToast() {
        ToastUtils.cancel();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN the keyboard is hidden when DeviceUtils.shouldHideKeyboard approves the
        // focused view. Other actions skip Activity.dispatchTouchEvent and go to the window, then
        // to onTouchEvent.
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

        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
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

}
