/*
 * Connects WalletActivity's title, toolbar, list and balance views to its fields and routes taps
 * on four layout areas to its single onViewClicked handler. The constructor looks up each required
 * view under a root view and attaches debouncing listeners. It keeps the four tapped views so that
 * unbind can detach them. unbind clears the fields and listeners and may run only once.
 */
package com.elvono.navigator.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; the null check there relies on it.
   */
  private WalletActivity target;

  private View myMoneyView;

  private View cashView;

  private View daiView;

  private View duiView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // The decor view covers the whole window, so any id in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is missing or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", Toolbar.class);
    target.recMoney = Utils.findRequiredViewAsType(source, R.id.rec_money, "field 'recMoney'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // This id backs no field; it is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.ll_my_money, "method 'onViewClicked'");
    myMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound like the others even though the activity's handler takes no action for this id.
    view = Utils.findRequiredView(source, R.id.al_cash, "method 'onViewClicked'");
    cashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four listeners call the same method, which tells them apart by the view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_dai, "method 'onViewClicked'");
    daiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_dui, "method 'onViewClicked'");
    duiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind throws instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mainToolbar = null;
    target.recMoney = null;
    target.tvMoney = null;

    // Detaching each listener breaks the view-to-activity reference held by the anonymous
    // listener.
    myMoneyView.setOnClickListener(null);
    myMoneyView = null;
    cashView.setOnClickListener(null);
    cashView = null;
    daiView.setOnClickListener(null);
    daiView = null;
    duiView.setOnClickListener(null);
    duiView = null;
  }
}
