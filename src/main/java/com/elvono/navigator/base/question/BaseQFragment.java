/*
 * Builds the fragment's view once, in onCreate rather than in onCreateView: createRootView, then
 * ButterKnife binding, then initView, initListener and initData in that order. onCreateView only
 * hands back that cached view, and unbinding waits until onDestroy. Each lifecycle callback calls
 * super first and then forwards to lifecycleHelper when one is set.
 */
package com.elvono.navigator.base.question;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxFragment;

import unnamed.LifecycleListener;

public abstract class BaseQFragment extends RxFragment {
    public View rootView;
    public Context context;
    public Unbinder unbinder;
    /**
     * Optional; callbacks are forwarded only while it is non-null, so it must be assigned before
     * the first callback it should receive.
     */
    public LifecycleListener lifecycleHelper;

    /**
     * 创建根布局
     *
     * @return view
     */
    public abstract View createRootView();

    /**
     * View初始化
     */
    public abstract void initView();

    /**
     * view事件监听
     */
    public abstract void initListener();

    /**
     * 数据初始化
     */
    public abstract void initData();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (lifecycleHelper != null) {
            lifecycleHelper.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (lifecycleHelper != null) {
            lifecycleHelper.onAttach(activity);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (lifecycleHelper != null) {
            lifecycleHelper.onCreate(savedInstanceState);
        }
        // With no attached activity nothing is built and rootView stays null.
        context = getActivity();
        if (context == null) {
            return;
        }
        // Binding needs the view, so it follows createRootView, and the three init steps run after
        // it so they see bound fields.
        rootView = createRootView();
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initListener();
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (lifecycleHelper != null) {
            lifecycleHelper.onCreateView(inflater, container, savedInstanceState);
        }
        // The same rootView is returned each time the view is created, and a view that still has a
        // parent cannot be added to another container, so it is detached first.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lifecycleHelper != null) {
            lifecycleHelper.onDestroy();
        }
        // Unbinding here rather than in onDestroyView matches the single bind in onCreate, since
        // the view outlives each onDestroyView.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (lifecycleHelper != null) {
            lifecycleHelper.onDestroyView();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (lifecycleHelper != null) {
            lifecycleHelper.onDetach();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lifecycleHelper != null) {
            lifecycleHelper.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lifecycleHelper != null) {
            lifecycleHelper.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (lifecycleHelper != null) {
            lifecycleHelper.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (lifecycleHelper != null) {
            lifecycleHelper.onStop();
        }
    }
}
