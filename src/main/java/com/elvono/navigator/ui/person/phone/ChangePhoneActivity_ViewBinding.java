/*
 * Binds ChangePhoneActivity's views and clicks in the Butter Knife style. The constructor looks
 * each view up under a root view, assigns it to the activity's public fields, and routes both
 * clickable views to onViewClicked through debouncing listeners. unbind reverses this exactly
 * once: it nulls the fields and detaches the listeners.
 */
package com.elvono.navigator.ui.person.phone;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import android.support.design.widget.TextInputEditText;
import com.elvono.navigator.R;
import com.elvono.navigator.widget.FitTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
    public ChangePhoneActivity target;
    public View changeCodeView;
    public View changePhoneView;

    @UiThread
    public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
        // The one-argument form uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // type, so a layout change surfaces when binding runs.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", FitTextView.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.mainTitle, "field 'mainTitle'", LinearLayout.class);
        target.editChangePhone = Utils.findRequiredViewAsType(source, R.id.edit_change_phone, "field 'editChangePhone'", TextInputEditText.class);
        target.editChangeCode = Utils.findRequiredViewAsType(source, R.id.edit_change_code, "field 'editChangeCode'", TextInputEditText.class);
        // One lookup serves both the tvChangeCode field and its click handler, so the two always
        // refer to the same view.
        view = Utils.findRequiredView(source, R.id.tv_change_code, "field 'tvChangeCode' and method 'onViewClicked'");
        target.tvChangeCode = Utils.castView(view, R.id.tv_change_code, "field 'tvChangeCode'", TextView.class);
        changeCodeView = view;
        // The debouncing listener collapses near-simultaneous clicks into one, alongside the
        // activity's own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The submit button gets only a click binding; no field holds it.
        view = Utils.findRequiredView(source, R.id.tv_change_phone, "method 'onViewClicked'");
        changePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePhoneActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, the activity's countdown callbacks skip their label updates.
        target.tvTitle = null;
        target.mainTitle = null;
        target.editChangePhone = null;
        target.editChangeCode = null;
        target.tvChangeCode = null;

        // Removing the listeners drops their references to the activity.
        changeCodeView.setOnClickListener(null);
        changeCodeView = null;
        changePhoneView.setOnClickListener(null);
        changePhoneView = null;
    }
}
