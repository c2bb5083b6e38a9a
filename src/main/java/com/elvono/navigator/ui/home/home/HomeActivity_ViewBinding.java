/*
 * Binds HomeActivity's four tab layouts by id and routes a click on each one to onViewClicked.
 * Each clickable view is also kept in its own field, so unbind can remove its listener and not
 * just clear the activity's reference. Clicks pass through DebouncingOnClickListener, which drops
 * clicks that arrive right after one that was just handled. A fast double tap therefore gives one
 * tab switch. unbind works once; a second call throws IllegalStateException.
 */
package com.elvono.navigator.ui.home.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    private View llHomeView;
    private View llNewsView;
    private View llCourseView;
    private View llMineView;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. castView then throws if the view is not a
        // LinearLayout; both messages name the field.
        view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onViewClicked'");
        target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
        // Kept here so unbind can detach the listener even after the activity's own field has been
        // nulled.
        llHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All four tabs share this one handler, which tells them apart by view id.
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_news, "field 'llNews' and method 'onViewClicked'");
        target.llNews = Utils.castView(view, R.id.ll_news, "field 'llNews'", LinearLayout.class);
        llNewsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_course, "field 'llCourse' and method 'onViewClicked'");
        target.llCourse = Utils.castView(view, R.id.ll_course, "field 'llCourse'", LinearLayout.class);
        llCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_mine, "field 'llMine' and method 'onViewClicked'");
        target.llMine = Utils.castView(view, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
        llMineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeActivity target = this.target;
        // A cleared target means unbind already ran; failing here stops listeners from being
        // removed twice from nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llHome = null;
        target.llNews = null;
        target.llCourse = null;
        target.llMine = null;

        // Removing the listener drops the anonymous listener, which holds the captured target and
        // through it the activity.
        llHomeView.setOnClickListener(null);
        llHomeView = null;
        llNewsView.setOnClickListener(null);
        llNewsView = null;
        llCourseView.setOnClickListener(null);
        llCourseView = null;
        llMineView.setOnClickListener(null);
        llMineView = null;
    }
}
