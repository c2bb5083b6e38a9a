/*
 * Decides when a fragment nested inside another lazily loaded fragment may load, since its own
 * visibility hooks can fire while an enclosing fragment is hidden. The inherited hooks
 * onVisibleLoad and onVisibleResume check the parent's userVisible, hintReceived and resumed state
 * before loading, and onVisibleLoad also checks the grandparent's. When a load goes ahead they set
 * dataLoaded and call onLoadData. onInvisibleStop clears dataLoaded and calls dispatchLazyLoad.
 */
package com.elvono.navigator.base.question;

/**
 * <Pre>
 *
 * 对于嵌套的ViewPager + Fragment，子Fragment的延时加载与父Fragment的可见状态也有关联
 *
 * * <Pre/>
 */
public abstract class BaseQChildFragment extends BaseQLazyFragment {

    /**
     * Set true right before each onLoadData call and false in onInvisibleStop; a blocked load
     * leaves it unchanged.
     */
    public boolean dataLoaded = false;

    /**
     * 懒加载
     */
    public abstract void onLoadData();
    // 不可见时暂停加载
    public abstract void dispatchLazyLoad();

    @Override
    public void onVisibleLoad() {
        // A parent that was never given setUserVisibleHint has userVisible false yet still lets
        // the child load, so a hidden parent blocks only once it has received a hint.
        if (getParentFragment() != null && getParentFragment() instanceof BaseQLazyFragment
                && !((BaseQLazyFragment) getParentFragment()).userVisible) {
            // 父Fragment不可见时，只有它还没收到过setUserVisibleHint()才加载
            if (!((BaseQLazyFragment) getParentFragment()).hintReceived) {
                dataLoaded = true;
                dispatchLoadData();
            }
        } else if (getParentFragment() != null && getParentFragment().getParentFragment() instanceof BaseQLazyFragment
                && getParentFragment() instanceof BaseQLazyFragment) {
            // 父Fragment可见时，还要看再上一层Fragment是否可见且已resume
            BaseQLazyFragment grandParent = (BaseQLazyFragment) getParentFragment().getParentFragment();
            // Reached with a visible lazy parent inside a lazy grandparent; both grandparent
            // checks must pass or nothing loads.
            if (grandParent.userVisible && grandParent.isResumed()) {
                dataLoaded = true;
                dispatchLoadData();
            }
        } else {
            dataLoaded = true;
            dispatchLoadData();
        }
    }

    @Override
    public void onInvisibleStop() {
        dataLoaded = false;
        dispatchStopLoad();
    }

    @Override
    public void onVisibleResume() {
        // Unlike onVisibleLoad, this also waits for the parent to be resumed and does not look at
        // the grandparent.
        if (getParentFragment() != null && getParentFragment() instanceof BaseQLazyFragment
                && (!((BaseQLazyFragment) getParentFragment()).userVisible || !getParentFragment().isResumed())) {
            // 父Fragment不可见或未resume时，只有它还没收到过setUserVisibleHint()才加载
            if (!((BaseQLazyFragment) getParentFragment()).hintReceived) {
                dataLoaded = true;
                dispatchLoadData();
            }
        } else {
            dataLoaded = true;
            dispatchLoadData();
        }
    }

    private void dispatchLoadData() {
        onLoadData();
    }

    private void dispatchStopLoad() {
        dispatchLazyLoad();
    }
}
