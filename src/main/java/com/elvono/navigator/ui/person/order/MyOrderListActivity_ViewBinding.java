/*
 * Connects MyOrderListActivity's annotated view fields to views in a layout and clears them again.
 * The one-argument constructor searches the activity's window decor view. The two-argument one
 * looks up each id in source, requiring it to exist and have the given type. unbind nulls the
 * fields again.
 */
package com.elvono.navigator.ui.person.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvono.navigator.R;

import butterknife.internal.Utils;

public class MyOrderListActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private MyOrderListActivity target;

    @UiThread
    public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
        // Uses the whole window as the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyOrderListActivity_ViewBinding(MyOrderListActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", Toolbar.class);
        target.recOrder = Utils.findRequiredViewAsType(source, R.id.rec_order, "field 'recOrder'", RecyclerView.class);
        target.orderListStatus = Utils.findRequiredViewAsType(source, R.id.orderListStatus, "field 'orderListStatus'", MultiStateView.class);
        target.orderListRefresh = Utils.findRequiredViewAsType(source, R.id.orderListRefresh, "field 'orderListRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderListActivity target = this.target;
        // A second call throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mainToolbar = null;
        target.recOrder = null;
        target.orderListStatus = null;
        target.orderListRefresh = null;
    }
}
