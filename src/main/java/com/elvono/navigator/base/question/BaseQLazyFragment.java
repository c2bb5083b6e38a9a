/*
 * Turns setUserVisibleHint calls and view creation into three hooks: onVisibleLoad once the view
 * exists and the fragment is visible, onVisibleResume on later visible hints, and onInvisibleStop
 * on hidden hints. pendingVisibleLoad and skipInvisibleStop are one-shot flags, cleared as they
 * are used, that redirect or suppress the next hook.
 */
package com.elvono.navigator.base.question;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * <Pre>
 *            本类判断Fragment的可见状态只处理了一个参数，即setUserVisibleHint()传入的值，
 *            适用于ViewPager + Fragment的情况
 * </Pre>
 */
public abstract class BaseQLazyFragment extends BaseQFragment {

    // 是否已走过onViewCreated
    public boolean viewCreated;

    /**
     * 当前是否对用户可见
     */
    public boolean userVisible;
    // 是否已收到过setUserVisibleHint()
    public boolean hintReceived;
    // 下次可见时走懒加载而不是onVisibleResume()
    public boolean pendingVisibleLoad;
    // 下次不可见时跳过onInvisibleStop()
    public boolean skipInvisibleStop;

    /**
     * 布局已创建且可见时调用（懒加载）
     */
    public abstract void onVisibleLoad();

    /**
     * 变为不可见时调用
     */
    public abstract void onInvisibleStop();

    /**
     * 再次变为可见时调用
     */
    public abstract void onVisibleResume();

    private void dispatchLazyLoad() {
        if (viewCreated && userVisible) {//布局已创建且可见
            onVisibleLoad();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Child fragments read this to tell a parent that was never given a hint from one the hint
        // has hidden.
        hintReceived = true;

        // 是否可见
        if (isVisibleToUser) {//可见
            userVisible = true;

            if (pendingVisibleLoad) {//是否有待可见加载
                pendingVisibleLoad = false;//只用一次
                dispatchLazyLoad();//走懒加载
            } else {

                // A visible hint before the fragment is added only records userVisible; the load
                // then comes from onViewCreated.
                if (!isAdded()) {//Fragment还未添加到Activity
                    return;
                }

                onVisibleResume();
            }
        } else {// 不可见
            userVisible = false;

            if (skipInvisibleStop) {
                skipInvisibleStop = false;
            } else {

                if (!isAdded()) {
                    return;
                }

                onInvisibleStop();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Example: a visible hint before the view exists sets userVisible, then the first
        // onViewCreated sets viewCreated and loads; a second onViewCreated while still visible
        // returns without loading again.
        if (viewCreated && userVisible) {
            return; //已创建且可见时不重复加载
        } else {
            viewCreated = true;
        }

        dispatchLazyLoad();

    }


}
