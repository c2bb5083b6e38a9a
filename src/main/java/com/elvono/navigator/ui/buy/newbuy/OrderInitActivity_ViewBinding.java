/*
 * Connects OrderInitActivity's annotated fields and its click handler to views. The constructor
 * looks up each view by id under the source view and stores it in the activity. It routes clicks
 * on the WeChat row, the Alipay row and the pay button to onViewClicked. unbind reverses this and
 * may run only once.
 */
package com.elvono.navigator.ui.buy.newbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderInitActivity_ViewBinding implements Unbinder {
    private OrderInitActivity target;

    private View orderLlWxView;
    private View orderLlZfbView;
    private View orderPayView;

    /**
     * The decor view is the root, so binding must happen after the layout is set.
     */
    @UiThread
    public OrderInitActivity_ViewBinding(OrderInitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderInitActivity_ViewBinding(final OrderInitActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong class; the
        // quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", Toolbar.class);
        target.orderMoney = Utils.findRequiredViewAsType(source, R.id.orderMoney, "field 'orderMoney'", TextView.class);
        target.bomView = Utils.findRequiredView(source, R.id.bomView, "field 'bomView'");
        target.orderRbWx = Utils.findRequiredViewAsType(source, R.id.orderRbWx, "field 'orderRbWx'", TextView.class);
        target.orderRbZfb = Utils.findRequiredViewAsType(source, R.id.orderRbZfb, "field 'orderRbZfb'", TextView.class);
        // The three clickable views are kept only so unbind can detach their listeners.
        view = Utils.findRequiredView(source, R.id.orderLlWx, "method 'onViewClicked'");
        orderLlWxView = view;
        // The debouncing listener drops a tap that arrives before an earlier one is dispatched, so
        // a quick double tap on pay calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.orderLlZfb, "method 'onViewClicked'");
        orderLlZfbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.orderPay, "method 'onViewClicked'");
        orderPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderInitActivity target = this.target;
        // A second unbind fails fast instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mainToolbar = null;
        target.orderMoney = null;
        target.bomView = null;
        target.orderRbWx = null;
        target.orderRbZfb = null;

        // Removing the listeners drops their references to the activity.
        orderLlWxView.setOnClickListener(null);
        orderLlWxView = null;
        orderLlZfbView.setOnClickListener(null);
        orderLlZfbView = null;
        orderPayView.setOnClickListener(null);
        orderPayView = null;
    }
}
