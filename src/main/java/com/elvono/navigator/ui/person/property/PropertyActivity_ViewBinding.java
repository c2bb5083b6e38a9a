/*
 * Binds the ten view fields of PropertyActivity by id and routes clicks on the back button and the
 * four month rows to onViewClicked. Each click target is kept in its own field so unbind can
 * detach its listener after the activity's fields are nulled. The one-argument constructor binds
 * against the window's decor view.
 */
package com.elvono.navigator.ui.person.property;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvono.navigator.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PropertyActivity_ViewBinding implements Unbinder {
  public PropertyActivity target;
  /**
   * Held only for unbind, which still needs these views after the activity's fields are cleared.
   */
  public View mainBackView;
  public View amountNowView;
  public View amountBeforeView;
  public View registerNowView;
  public View registerBeforeView;

  @UiThread
  public PropertyActivity_ViewBinding(PropertyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyActivity_ViewBinding(final PropertyActivity target, View source) {
    this.target = target;

    View view;
    target.amountBarChart = Utils.findRequiredViewAsType(source, R.id.amountBarChart, "field 'amountBarChart'", BarChart.class);
    target.registerBarChart = Utils.findRequiredViewAsType(source, R.id.registerBarChart, "field 'registerBarChart'", BarChart.class);
    target.refProperty = Utils.findRequiredViewAsType(source, R.id.refProperty, "field 'refProperty'", SmartRefreshLayout.class);
    target.orderTotal = Utils.findRequiredViewAsType(source, R.id.orderTotal, "field 'orderTotal'", TextView.class);
    target.orderNow = Utils.findRequiredViewAsType(source, R.id.orderNow, "field 'orderNow'", TextView.class);
    target.orderBefore = Utils.findRequiredViewAsType(source, R.id.orderBefore, "field 'orderBefore'", TextView.class);
    target.numTotal = Utils.findRequiredViewAsType(source, R.id.numTotal, "field 'numTotal'", TextView.class);
    target.numNow = Utils.findRequiredViewAsType(source, R.id.numNow, "field 'numNow'", TextView.class);
    target.numBefore = Utils.findRequiredViewAsType(source, R.id.numBefore, "field 'numBefore'", TextView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    // findRequiredView fails, naming the method, if the id is absent from the layout, so every
    // listed id must exist.
    view = Utils.findRequiredView(source, R.id.mainBack, "method 'onViewClicked'");
    mainBackView = view;
    // DebouncingOnClickListener filters out repeat clicks that follow too quickly, so a fast
    // double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each row gets its own listener, but all of them call the same onViewClicked, which switches
    // on the view id.
    view = Utils.findRequiredView(source, R.id.llAmountNow, "method 'onViewClicked'");
    amountNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAmountBefore, "method 'onViewClicked'");
    amountBeforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRegisterNow, "method 'onViewClicked'");
    registerNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRegisterBefore, "method 'onViewClicked'");
    registerBeforeView = view;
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
    PropertyActivity target = this.target;
    // A second unbind throws. The first one nulls the activity's fields, and the null checks in
    // showProperty, showError and onDestroy rely on that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountBarChart = null;
    target.registerBarChart = null;
    target.refProperty = null;
    target.orderTotal = null;
    target.orderNow = null;
    target.orderBefore = null;
    target.numTotal = null;
    target.numNow = null;
    target.numBefore = null;
    target.multiStateView = null;

    // Removing each listener drops that listener's reference to the activity, and nulling the
    // field releases the view as well.
    mainBackView.setOnClickListener(null);
    mainBackView = null;
    amountNowView.setOnClickListener(null);
    amountNowView = null;
    amountBeforeView.setOnClickListener(null);
    amountBeforeView = null;
    registerNowView.setOnClickListener(null);
    registerNowView = null;
    registerBeforeView.setOnClickListener(null);
    registerBeforeView = null;
  }
}
