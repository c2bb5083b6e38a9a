/*
 * Looks up the five views that PracticeActivity marks with @BindView, stores them in its fields,
 * and clears them again on unbind.
 */
package com.elvono.navigator.ui.practice;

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

public class PracticeActivity_ViewBinding implements Unbinder {
  private PracticeActivity target;

  @UiThread
  public PracticeActivity_ViewBinding(PracticeActivity target) {
    // With no root given, the lookup starts from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeActivity_ViewBinding(PracticeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", Toolbar.class);
    target.rcyPractice = Utils.findRequiredViewAsType(source, R.id.rcy_practice, "field 'rcyPractice'", RecyclerView.class);
    target.priceRef = Utils.findRequiredViewAsType(source, R.id.priceRef, "field 'priceRef'", SmartRefreshLayout.class);
    target.priceStatus = Utils.findRequiredViewAsType(source, R.id.priceStatus, "field 'priceStatus'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mainToolbar = null;
    target.rcyPractice = null;
    target.priceRef = null;
    target.priceStatus = null;
  }
}
