/*
 * Binds the five view fields of AmountDetailsActivity by id from a root view and nulls them again
 * in unbind. The one-argument constructor uses the window's decor view as that root, so the
 * activity's content must already be set.
 */
package com.elvono.navigator.ui.person.property;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvono.navigator.R;
import com.elvono.navigator.widget.FitTextView;

import butterknife.internal.Utils;

public class AmountDetailsActivity_ViewBinding implements Unbinder {
  public AmountDetailsActivity target;

  @UiThread
  public AmountDetailsActivity_ViewBinding(AmountDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmountDetailsActivity_ViewBinding(AmountDetailsActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails with an exception naming the field if the id is
    // missing or the view has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", FitTextView.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.mainTitle, "field 'mainTitle'", LinearLayout.class);
    target.myRefresh = Utils.findRequiredViewAsType(source, R.id.myRefresh, "field 'myRefresh'", SmartRefreshLayout.class);
    target.myRecycler = Utils.findRequiredViewAsType(source, R.id.myRecycler, "field 'myRecycler'", RecyclerView.class);
    target.myDetails = Utils.findRequiredViewAsType(source, R.id.myDetails, "field 'myDetails'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmountDetailsActivity target = this.target;
    // A second unbind throws instead of passing silently. Nulling the fields afterwards is what
    // lets the activity's null checks skip view work once the bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mainTitle = null;
    target.myRefresh = null;
    target.myRecycler = null;
    target.myDetails = null;
  }
}
