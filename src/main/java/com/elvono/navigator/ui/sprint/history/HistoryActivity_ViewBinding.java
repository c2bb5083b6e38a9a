/*
 * Looks up the views of HistoryActivity's layout, stores them in its fields, and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, and the two-argument
 * one searches any given root. Every lookup is a required one, so a missing or mistyped view fails
 * at binding time instead of leaving a null field.
 */
package com.elvono.navigator.ui.sprint.history;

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

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", Toolbar.class);
    target.recHistory = Utils.findRequiredViewAsType(source, R.id.rec_history, "field 'recHistory'", RecyclerView.class);
    target.hisState = Utils.findRequiredViewAsType(source, R.id.hisState, "field 'hisState'", MultiStateView.class);
    target.hisRef = Utils.findRequiredViewAsType(source, R.id.hisRef, "field 'hisRef'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mainToolbar = null;
    target.recHistory = null;
    target.hisState = null;
    target.hisRef = null;
  }
}
