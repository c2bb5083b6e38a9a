/*
 * Binds CourseSugActivity's title, toolbar and description views by id. On unbind it drops those
 * references, so the activity's fields no longer hold the views. Lookups start from a source view,
 * which is the window decor view by default. A missing id or a wrong view class throws while
 * binding.
 */
package com.elvono.navigator.ui.home.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.Utils;

public class CourseSugActivity_ViewBinding implements Unbinder {
    private CourseSugActivity target;

    @UiThread
    public CourseSugActivity_ViewBinding(CourseSugActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseSugActivity_ViewBinding(CourseSugActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", Toolbar.class);
        target.tvCourseSug = Utils.findRequiredViewAsType(source, R.id.tv_course_sug, "field 'tvCourseSug'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseSugActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // With target cleared, another unbind throws rather than touching the fields a second
        // time.
        this.target = null;

        target.tvTitle = null;
        target.mainToolbar = null;
        target.tvCourseSug = null;
    }
}
