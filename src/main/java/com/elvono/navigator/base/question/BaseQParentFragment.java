package com.elvono.navigator.base.question;

import android.view.View;

/**
 * A page of the paper that holds sub-question pages: it builds its view, reads its arguments and
 * shows its data once, and hears when it is shown, hidden and shown again.
 */
public abstract class BaseQParentFragment extends BaseQLazyFragment {

    public abstract View createView();

    public abstract void readArguments();

    public abstract void bindData();

    public abstract void initImageOptions();

    @Override
    public View createRootView() {
        return createView();
    }

    @Override
    public void initView() {
        readArguments();
        initImageOptions();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        bindData();
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void onResumeFragment() {
    }

    @Override
    public void onVisibleLoad() {
        onShow();
    }

    @Override
    public void onInvisibleStop() {
        onHide();
    }

    @Override
    public void onVisibleResume() {
        onResumeFragment();
    }
}
