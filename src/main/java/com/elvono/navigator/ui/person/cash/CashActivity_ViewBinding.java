/*
 * Binds CashActivity's title, toolbar, tab bar and pager to their ids. It wires no click handlers,
 * so unbind only nulls the four fields and may be called just once.
 */
package com.elvono.navigator.ui.person.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.Utils;

public class CashActivity_ViewBinding implements Unbinder {
    private CashActivity target;

    @UiThread
    public CashActivity_ViewBinding(CashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CashActivity_ViewBinding(CashActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field if the id is missing or the view has
        // another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", Toolbar.class);
        target.cashTab = Utils.findRequiredViewAsType(source, R.id.cashTab, "field 'cashTab'", TabLayout.class);
        target.cashPager = Utils.findRequiredViewAsType(source, R.id.cashPager, "field 'cashPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CashActivity target = this.target;
        // A second unbind throws, since the first already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mainToolbar = null;
        target.cashTab = null;
        target.cashPager = null;
    }
}
