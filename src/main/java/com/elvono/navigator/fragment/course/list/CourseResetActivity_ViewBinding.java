/*
 * Butter Knife binding for CourseResetActivity. The one-argument constructor uses the window's
 * decor view as the source. The two-argument one stores five views in the activity's fields and
 * routes clicks on tv_reset_all to onViewClicked. unbind clears the fields and that click
 * listener, and throws if called twice.
 */
package com.elvono.navigator.fragment.course.list;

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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CourseResetActivity_ViewBinding implements Unbinder {
  private CourseResetActivity target;

  /**
   * Kept so unbind can remove the click listener it installs.
   */
  private View resetAllView;

  @UiThread
  public CourseResetActivity_ViewBinding(CourseResetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseResetActivity_ViewBinding(final CourseResetActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", Toolbar.class);
    target.relReset = Utils.findRequiredViewAsType(source, R.id.rel_reset, "field 'relReset'", RecyclerView.class);
    target.resetStatus = Utils.findRequiredViewAsType(source, R.id.resetStatus, "field 'resetStatus'", MultiStateView.class);
    target.resetRef = Utils.findRequiredViewAsType(source, R.id.resetRef, "field 'resetRef'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reset_all, "method 'onViewClicked'");
    resetAllView = view;
    // The debouncing listener ignores further clicks until the main thread has moved on, so a
    // rapid double tap calls onViewClicked once.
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
    CourseResetActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mainToolbar = null;
    target.relReset = null;
    target.resetStatus = null;
    target.resetRef = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    resetAllView.setOnClickListener(null);
    resetAllView = null;
  }
}
