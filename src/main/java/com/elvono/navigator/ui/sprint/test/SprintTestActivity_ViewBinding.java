/*
 * Uses ButterKnife to bind the views of SprintTestActivity's layout to its fields, and sends
 * clicks on testLeft and tvPut to onViewClicked. The constructor looks up each required view under
 * the given root. unbind clears the fields and removes the two click listeners, and it may be
 * called only once per instance.
 */
package com.elvono.navigator.ui.sprint.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.kennyc.view.MultiStateView;
import com.elvono.navigator.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SprintTestActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; unbind sets it to null, which marks the
   * binding as used up.
   */
  private SprintTestActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View testLeftView;

  private View tvPutView;

  @UiThread
  public SprintTestActivity_ViewBinding(SprintTestActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SprintTestActivity_ViewBinding(final SprintTestActivity target, View source) {
    this.target = target;
    target.tvTestName = Utils.findRequiredViewAsType(source, R.id.tvTestName, "field 'tvTestName'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not the declared type.
    View view = Utils.findRequiredView(source, R.id.testLeft, "field 'testLeft' and method 'onViewClicked'");
    target.testLeft = Utils.castView(view, R.id.testLeft, "field 'testLeft'", ImageView.class);
    this.testLeftView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one before
    // passing it to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPut, "field 'tvPut' and method 'onViewClicked'");
    target.tvPut = Utils.castView(view, R.id.tvPut, "field 'tvPut'", TextView.class);
    this.tvPutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTestTitleBack = Utils.findRequiredViewAsType(source, R.id.llTestTitleBack, "field 'llTestTitleBack'", LinearLayout.class);
    target.llSprintBack = Utils.findRequiredViewAsType(source, R.id.llSprintBack, "field 'llSprintBack'", LinearLayout.class);
    target.testLl = Utils.findRequiredViewAsType(source, R.id.testLl, "field 'testLl'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.llSure = Utils.findRequiredViewAsType(source, R.id.llSure, "field 'llSure'", LinearLayout.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.llCollect, "field 'llCollect'", LinearLayout.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.llError, "field 'llError'", LinearLayout.class);
    target.llBom = Utils.findRequiredViewAsType(source, R.id.llBom, "field 'llBom'", LinearLayout.class);
    target.sprintStateView = Utils.findRequiredViewAsType(source, R.id.sprintStateView, "field 'sprintStateView'", MultiStateView.class);
    target.viewTrain = Utils.findRequiredViewAsType(source, R.id.view_train, "field 'viewTrain'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and then set to null, so a second call reaches the exception
    // below.
    SprintTestActivity target = this.target;
    if (target != null) {
      this.target = null;
      target.tvTestName = null;
      target.testLeft = null;
      target.tvPut = null;
      target.llTestTitleBack = null;
      target.llSprintBack = null;
      target.testLl = null;
      target.tvTime = null;
      target.llSure = null;
      target.llCollect = null;
      target.llError = null;
      target.llBom = null;
      target.sprintStateView = null;
      target.viewTrain = null;
      // Removing the listeners drops their references to the activity.
      this.testLeftView.setOnClickListener(null);
      this.testLeftView = null;
      this.tvPutView.setOnClickListener(null);
      this.tvPutView = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
