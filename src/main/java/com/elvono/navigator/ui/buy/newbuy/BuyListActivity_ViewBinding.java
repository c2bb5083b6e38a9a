/*
 * Wires BuyListActivity's seven view fields and its two click targets by id. Clicks on buyLlCash
 * and buyCommit go through ButterKnife's DebouncingOnClickListener to onViewClicked, which
 * switches on the view id. The two clickable views are kept here so that unbind can detach their
 * listeners as well as null the fields.
 */
package com.elvono.navigator.ui.buy.newbuy;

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

public class BuyListActivity_ViewBinding implements Unbinder {
  private BuyListActivity target;

  /**
   * Held only so unbind can remove the click listener set in the constructor.
   */
  private View buyLlCashView;

  private View buyCommitView;

  @UiThread
  public BuyListActivity_ViewBinding(BuyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyListActivity_ViewBinding(final BuyListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", Toolbar.class);
    target.buyListName = Utils.findRequiredViewAsType(source, R.id.buyListName, "field 'buyListName'", TextView.class);
    target.buyListRec = Utils.findRequiredViewAsType(source, R.id.buyListRec, "field 'buyListRec'", RecyclerView.class);
    target.buyPrice = Utils.findRequiredViewAsType(source, R.id.buyPrice, "field 'buyPrice'", TextView.class);
    target.buyYh = Utils.findRequiredViewAsType(source, R.id.buyYh, "field 'buyYh'", TextView.class);
    target.buyCashNum = Utils.findRequiredViewAsType(source, R.id.buyCashNum, "field 'buyCashNum'", TextView.class);
    // The description string appears in the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.buyLlCash, "method 'onViewClicked'");
    buyLlCashView = view;
    // DebouncingOnClickListener ignores clicks that come too quickly after one it has just
    // handled, then forwards the rest to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyCommit, "method 'onViewClicked'");
    buyCommitView = view;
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
    BuyListActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mainToolbar = null;
    target.buyListName = null;
    target.buyListRec = null;
    target.buyPrice = null;
    target.buyYh = null;
    target.buyCashNum = null;

    // Removing the listeners drops the anonymous classes that reference target, so these views no
    // longer keep the activity reachable.
    buyLlCashView.setOnClickListener(null);
    buyLlCashView = null;
    buyCommitView.setOnClickListener(null);
    buyCommitView = null;
  }
}
