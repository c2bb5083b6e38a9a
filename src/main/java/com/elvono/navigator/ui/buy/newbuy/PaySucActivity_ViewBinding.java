/*
 * Binds PaySucActivity's title, toolbar and course button to views found by id, and routes clicks
 * on the course and home buttons to onViewClicked. unbind clears them and rejects a second call.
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

public class PaySucActivity_ViewBinding implements Unbinder {
    private PaySucActivity target;

    private View paySucCourseView;
    private View paySucHomeView;

    @UiThread
    public PaySucActivity_ViewBinding(PaySucActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaySucActivity_ViewBinding(final PaySucActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", Toolbar.class);
        // The course view is both a field and a click target, so it is looked up once, cast to
        // TextView for the field and kept in paySucCourseView for unbinding.
        view = Utils.findRequiredView(source, R.id.paySucCourse, "field 'paySucCourse' and method 'onViewClicked'");
        target.paySucCourse = Utils.castView(view, R.id.paySucCourse, "field 'paySucCourse'", TextView.class);
        paySucCourseView = view;
        // The debouncing listener ignores a repeat tap that arrives before the first is
        // dispatched, so one double tap does not open CourseActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.paySucHome, "method 'onViewClicked'");
        paySucHomeView = view;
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
        PaySucActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mainToolbar = null;
        target.paySucCourse = null;

        // Detaching the listeners drops their captured reference to the activity.
        paySucCourseView.setOnClickListener(null);
        paySucCourseView = null;
        paySucHomeView.setOnClickListener(null);
        paySucHomeView = null;
    }
}
