/*
 * Base AppCompat activity that publishes its lifecycle events through a BehaviorSubject, so
 * RxLifecycle transformers can end subscriptions at the matching event. onCreate installs an
 * inflater hook before AppCompat's own setup, applies white, dark-font bar styling and then emits
 * CREATE. Start and resume are emitted after super, while pause, stop and destroy are emitted
 * before it. applyStatusBar reapplies the bar styling without setting a status bar colour.
 */
package com.elvono.navigator.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.elvono.navigator.R;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import unnamed.InflaterInstaller;
import unnamed.NavigationBarUtils;
import unnamed.StatusBarCallback;

public class BaseNightActivity extends AppCompatActivity implements LifecycleProvider<ActivityEvent>, StatusBarCallback {
    /**
     * A BehaviorSubject replays the latest event to new subscribers, so a late bindToLifecycle
     * still knows which event to wait for.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @NonNull
    @CheckResult
    @Override
    public final Observable<ActivityEvent> lifecycle() {
        // hide() gives callers an Observable they can watch but cannot push events into.
        return lifecycleSubject.hide();
    }

    @NonNull
    @CheckResult
    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @CheckResult
    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Each event is paired with its closing one: CREATE with DESTROY, START with STOP, RESUME
        // with PAUSE, PAUSE with STOP, and STOP with DESTROY. For example, a stream bound after
        // RESUME completes on PAUSE.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // This runs before super.onCreate, so the hook reaches the inflater before
        // AppCompatActivity does its own onCreate setup.
        InflaterInstaller.install(getLayoutInflater());
        super.onCreate(bundle);
        NavigationBarUtils.with(this).fitsSystemWindows(true).statusBarColor(R.color.color_white).statusBarDarkFont(true,0.2f).navigationBarDarkIcon(true,0.2f).init();
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    private void initStatusBar() {
        NavigationBarUtils.with(this).fitsSystemWindows(true).statusBarDarkFont(true,0.2f).navigationBarDarkIcon(true,0.2f).init();
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @CallSuper
    @Override
    public void onPause() {
        // Emitted before super, so bound subscriptions end while the activity is still in the
        // state it is leaving.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @CallSuper
    @Override
    public void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void applyStatusBar() {
        initStatusBar();
    }
}
