/*
 * Binds PutForwardActivity's view fields and its click handler to the layout. Fields are found by
 * id and cast to their declared types. Four views (tv_right, tv_put_all, rl_left and tv_put) also
 * get listeners that forward to onViewClicked, and these views are kept in fields so unbind can
 * detach the listeners. unbind clears both the activity's fields and these listeners, and a second
 * call throws.
 */
package com.elvono.navigator.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

@SuppressWarnings("all")
public class PutForwardActivity_ViewBinding implements Unbinder {
    private PutForwardActivity target;
    /**
     * This and the next three fields exist only so unbind can remove the listeners it set on these
     * views.
     */
    private View withdrawRightView;
    private View putAllView;
    private View backView;
    private View putView;

    @UiThread public PutForwardActivity_ViewBinding(PutForwardActivity target) {
        // Searching from the decor view covers every view in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread public PutForwardActivity_ViewBinding(final PutForwardActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        View view;
        // Fetches the untyped view first because the same view also receives a listener; the
        // description names both the field and the method, so an error for a missing id reports
        // both uses.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        withdrawRightView = view;
        // DebouncingOnClickListener filters taps that arrive in quick succession, so a double tap
        // does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.editZhiFu = Utils.findRequiredViewAsType(source, R.id.edit_zhi_fu, "field 'editZhiFu'", EditText.class);
        target.editPut = Utils.findRequiredViewAsType(source, R.id.edit_put, "field 'editPut'", EditText.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_sh, "field 'tvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_put_all, "field 'tv_put_all' and method 'onViewClicked'");
        target.tv_put_all = Utils.castView(view, R.id.tv_put_all, "field 'tv_put_all'", TextView.class);
        putAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tv_money_tip = Utils.findRequiredViewAsType(source, R.id.tv_money_tip, "field 'tv_money_tip'", TextView.class);
        // rl_left has no field in the activity, so only the method is bound, and the view is kept
        // just for unbinding.
        view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // tv_put starts submitWithdrawal through onViewClicked, so debouncing here also limits
        // repeated service-charge requests.
        view = Utils.findRequiredView(source, R.id.tv_put, "method 'onViewClicked'");
        putView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper public void unbind() {
        PutForwardActivity target = this.target;
        // A repeated unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rlRight = null;
        target.ivRight = null;
        target.tvRight = null;
        target.editZhiFu = null;
        target.editPut = null;
        target.tvMoney = null;
        target.tv_put_all = null;
        target.tv_money_tip = null;

        // Removing the listeners drops their hold on the activity, which the anonymous classes
        // keep through the final target parameter.
        withdrawRightView.setOnClickListener(null);
        withdrawRightView = null;
        putAllView.setOnClickListener(null);
        putAllView = null;
        backView.setOnClickListener(null);
        backView = null;
        putView.setOnClickListener(null);
        putView = null;
    }
}
