package com.elvono.navigator.ui.person.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import unnamed.ClickListener;
import unnamed.ViewBindingUtils;

/**
 * Binds the five views of ShareRecodeActivity and sends clicks on rl_left to onViewClicked. unbind
 * undoes both.
 */
public class ShareRecodeActivity_ViewBinding implements Unbinder {
    private ShareRecodeActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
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
        target.tvShareQqCount = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_share_qq_count, "field 'tvShareQqCount'", TextView.class);
        target.tvShareWxCount = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_share_wx_count, "field 'tvShareWxCount'", TextView.class);
        target.tvShareOtherCount = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_share_other_count, "field 'tvShareOtherCount'", TextView.class);
        target.recShareList = ViewBindingUtils.findRequiredViewAsType(source, R.id.rec_share_list, "field 'recShareList'", RecyclerView.class);
        target.tvTitle = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = ViewBindingUtils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
        leftView = view;
        view.setOnClickListener(new ClickListener() {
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
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShareQqCount = null;
        target.tvShareWxCount = null;
        target.tvShareOtherCount = null;
        target.recShareList = null;
        target.tvTitle = null;

        // Removing the listener drops its reference to the activity captured in the constructor.
        leftView.setOnClickListener(null);
        leftView = null;
    }
}
