/*
 * Binds ShareRecodeActivity's five view fields and its click handler to views found by id, and
 * undoes both. The two-argument constructor requires every id in source with the expected type.
 * The rl_left view gets a debouncing listener that calls onViewClicked. unbind nulls the fields,
 * removes that listener, drops the view reference, and throws if called twice.
 */
package com.elvono.navigator.ui.person.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareRecodeActivity_ViewBinding implements Unbinder {
    private ShareRecodeActivity target;

    /**
     * Kept only so unbind can detach the click listener from it.
     */
    private View leftView;

    @UiThread
    public ShareRecodeActivity_ViewBinding(ShareRecodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareRecodeActivity_ViewBinding(final ShareRecodeActivity target, View source) {
        this.target = target;

        View view;
        target.tvShareQqCount = Utils.findRequiredViewAsType(source, R.id.tv_share_qq_count, "field 'tvShareQqCount'", TextView.class);
        target.tvShareWxCount = Utils.findRequiredViewAsType(source, R.id.tv_share_wx_count, "field 'tvShareWxCount'", TextView.class);
        target.tvShareOtherCount = Utils.findRequiredViewAsType(source, R.id.tv_share_other_count, "field 'tvShareOtherCount'", TextView.class);
        target.recShareList = Utils.findRequiredViewAsType(source, R.id.rec_share_list, "field 'recShareList'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Described by the method it serves rather than a field, since this view is used only for
        // its click.
        view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
        leftView = view;
        // The debouncing listener drops rapid repeat taps before calling the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareRecodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShareQqCount = null;
        target.tvShareWxCount = null;
        target.tvShareOtherCount = null;
        target.recShareList = null;
        target.tvTitle = null;

        // Removing the listener also drops its hold on the activity, along with the fields cleared
        // above.
        leftView.setOnClickListener(null);
        leftView = null;
    }
}
