/*
 * Base for fragments that build their view in onCreate and return that same rootView from
 * onCreateView, after detaching it from any earlier parent. lazyLoad runs once the fragment has a
 * view and is visible to the user. Either setUserVisibleHint or onViewCreated can trigger it,
 * whichever sees both first. onUserVisibleChanged reports visibility changes. Lifecycle callbacks
 * are passed to an optional presenter, and there is a shared loading dialog.
 */
package com.elvono.navigator.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hjq.toast.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.elvono.navigator.R;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import unnamed.LifecycleListener;
import unnamed.NavigationBarUtils;
import unnamed.LoadingDialog;

public abstract class BaseFragment extends RxFragment implements EasyPermissions.PermissionCallbacks {

    public LifecycleListener presenter;

    public Context context;

    protected View rootView;

    protected Unbinder unbinder;

    private boolean initialized;
    /**
     * needsLoad is true after resetState and is cleared once lazyLoad runs. userVisible records
     * the last visibility reported, so false is reported only after true.
     */
    private boolean needsLoad;
    private boolean userVisible;

    private LoadingDialog loadingDialog;

    protected abstract View getLayoutView();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initListeners();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Until onCreate builds rootView, and again after onDestroy clears it, visibility hints
        // are ignored. onViewCreated checks the hint later.
        if (rootView == null) {
            return;
        }

        if (needsLoad && isVisibleToUser) {
            lazyLoad();
            needsLoad = false;
        }

        // true is reported on every visible hint, even repeated ones, but false only once after a
        // true. For example, hints true, true, false, false report true, true, false.
        if (isVisibleToUser) {
            onUserVisibleChanged(true);
            userVisible = true;
        } else {
            if (userVisible) {
                userVisible = false;
                onUserVisibleChanged(false);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (presenter!=null) presenter.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // resetState clears rootView and re-arms lazyLoad before the view is rebuilt.
        resetState();
        if (presenter!=null) presenter.onCreate(savedInstanceState);

        context = getActivity();
        // Without a host activity, onCreate returns before building the view or running the init
        // hooks.
        if (null == context) return;

        // The view is built in onCreate rather than onCreateView, so it survives onDestroyView and
        // is reused next time.
        rootView = getLayoutView();
        unbinder = ButterKnife.bind(this, rootView);

        initViews();
        initData();
        initListeners();

        initStatusBar(rootView);
    }

    // 初始化状态栏
    private void initStatusBar(View rootV){
        View headView = rootV.findViewById(R.id.viewBar);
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
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Covers a fragment that was marked visible before its view existed. lazyLoad runs before
        // the first visibility report.
        if (getUserVisibleHint()) {
            if (needsLoad) {
                lazyLoad();
                needsLoad = false;
            }
            onUserVisibleChanged(true);
            userVisible = true;
        }

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        if (presenter!=null) presenter.onCreateView(layoutInflater, viewGroup, savedInstanceState);

        // A reused rootView may still sit in its old container. A view can have only one parent,
        // so it is removed first.
        if (rootView.getParent() != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (presenter!=null) presenter.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (presenter!=null) presenter.onStart();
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
    public void onDestroyView() {
        super.onDestroyView();

        if (presenter!=null) presenter.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing rootView and re-arming needsLoad means a later onCreate rebuilds the view and
        // runs lazyLoad again.
        resetState();
        if (presenter!=null) presenter.onDestroy();
        if(unbinder != null) unbinder.unbind();
        hideLoadingDialog();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (presenter!=null) presenter.onDetach();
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
     * True from the point onCreate builds the view until onDestroy clears it.
     */
    public boolean isViewCreated() {
        return rootView != null;
    }

    public void showToast(String content) {
        if (TextUtils.isEmpty(content))
            return;

        ToastUtils.show(content);
    }

    private void resetState() {
        needsLoad = true;
        userVisible = false;
        rootView = null;
        initialized = true;
    }

    protected void onUserVisibleChanged(boolean isVisible) {
    }

    protected void lazyLoad() {

    }

    protected void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    protected boolean isUserVisible() {
        return userVisible;
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            // The dialog is created on first use with context, which stays null until onCreate has
            // run. It is reused after that.
            loadingDialog = new LoadingDialog(context, true);
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        // Dismisses only a dialog that is showing, and keeps the instance for the next
        // showLoadingDialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
