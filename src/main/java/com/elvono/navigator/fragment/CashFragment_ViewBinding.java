/*
 * Butter Knife binding for CashFragment. The constructor looks up four views by id in the inflated
 * layout and stores them in the fragment's fields. unbind clears those fields and drops its own
 * link to the fragment.
 */
package com.elvono.navigator.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvono.navigator.R;

import butterknife.internal.Utils;

public class CashFragment_ViewBinding implements Unbinder {
  private CashFragment target;

  @UiThread
  public CashFragment_ViewBinding(CashFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and uses
    // the quoted field description in the error.
    target.cashRecycler = Utils.findRequiredViewAsType(source, R.id.cashRecycler, "field 'cashRecycler'", RecyclerView.class);
    target.cashStatus = Utils.findRequiredViewAsType(source, R.id.cashStatus, "field 'cashStatus'", MultiStateView.class);
    target.cashRef = Utils.findRequiredViewAsType(source, R.id.cashRef, "field 'cashRef'", SmartRefreshLayout.class);
    target.cashScreen = Utils.findRequiredViewAsType(source, R.id.cashScreen, "field 'cashScreen'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashFragment target = this.target;
    // A second unbind call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashRecycler = null;
    target.cashStatus = null;
    target.cashRef = null;
    target.cashScreen = null;
  }
}
