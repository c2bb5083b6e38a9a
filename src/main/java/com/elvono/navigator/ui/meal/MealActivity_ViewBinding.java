/*
 * Butter Knife binding for MealActivity. It assigns six views to the activity's fields and routes
 * ivMore clicks to the no-argument onViewClicked. unbind nulls the fields, removes the ivMore
 * listener, and may run only once.
 */
package com.elvono.navigator.ui.meal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvono.navigator.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MealActivity_ViewBinding implements Unbinder {
  private MealActivity target;

  private View viewIvMore;

  @UiThread
  public MealActivity_ViewBinding(MealActivity target) {
    // With no root given, the window's decor view is the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MealActivity_ViewBinding(final MealActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", Toolbar.class);
    target.courseTab = Utils.findRequiredViewAsType(source, R.id.courseTab, "field 'courseTab'", TabLayout.class);
    target.viewClassify = Utils.findRequiredViewAsType(source, R.id.view_classify, "field 'viewClassify'", ViewPager.class);
    target.courseStatus = Utils.findRequiredViewAsType(source, R.id.courseStatus, "field 'courseStatus'", MultiStateView.class);
    target.courseRef = Utils.findRequiredViewAsType(source, R.id.courseRef, "field 'courseRef'", SmartRefreshLayout.class);
    // ivMore has no activity field. Its view is kept here only so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ivMore, "method 'onViewClicked'");
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MealActivity target = this.target;
    // A second unbind throws rather than dereferencing a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mainToolbar = null;
    target.courseTab = null;
    target.viewClassify = null;
    target.courseStatus = null;
    target.courseRef = null;

    // Removing the listener drops its captured reference to the activity.
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
  }
}
