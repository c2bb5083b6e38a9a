/*
 * Binds SettingActivity's title, toolbar and cache-size views by id and forwards debounced clicks
 * on the clear row to onViewClicked. unbind reverses this once, nulling the fields and removing
 * the listener.
 */
package com.elvono.navigator.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;
    private View clearLayout;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Searches the whole activity window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", Toolbar.class);
        target.tvClearSize = Utils.findRequiredViewAsType(source, R.id.tv_clear_size, "field 'tvClearSize'", TextView.class);
        // Held in a field so unbind can remove the listener, which captures target; a missing
        // al_clear id throws here.
        clearLayout = Utils.findRequiredView(source, R.id.al_clear, "method 'onViewClicked'");
        clearLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A repeated unbind throws because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mainToolbar = null;
        target.tvClearSize = null;

        clearLayout.setOnClickListener(null);
        clearLayout = null;
    }
}
