/*
 * Fills TestActivity's view fields by id from a root view. It wires the tvPut and testLeft views
 * to the activity's single onViewClicked handler. The two click views are also kept here, so
 * unbind can detach their listeners after nulling the activity's fields. The constructor must run
 * before the activity touches those fields, and unbind may run only once.
 */
package com.elvono.navigator.ui.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;
import com.elvono.navigator.widget.NoScrollViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  /**
   * Held only so unbind can remove this view's listener, since the activity's own field is nulled
   * first.
   */
  private View viewTvPut;

  private View viewTestLeft;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    target.llTestTitleBack = Utils.findOptionalViewAsType(source, R.id.llTestTitleBack, "field 'llTestTitleBack'", LinearLayout.class);
    target.tvTestName = Utils.findOptionalViewAsType(source, R.id.tvTestName, "field 'tvTestName'", TextView.class);
    target.tvTime = Utils.findOptionalViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // The same view is fetched as a plain View, then cast to TextView, so one lookup both fills
    // the field and gets the listener.
    view = Utils.findOptionalViewAsType(source, R.id.tvPut, "field 'tvPut' and method 'onViewClicked'", View.class);
    target.tvPut = Utils.castView(view, R.id.tvPut, "field 'tvPut'", TextView.class);
    viewTvPut = view;
    // Clicks go through a debouncing listener, which filters rapid repeat taps. The clicked view
    // is passed on so onViewClicked can tell tvPut from testLeft by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Shares onViewClicked with tvPut. The handler has to branch on the view id.
    view = Utils.findOptionalViewAsType(source, R.id.testLeft, "field 'testLeft' and method 'onViewClicked'", View.class);
    target.testLeft = Utils.castView(view, R.id.testLeft, "field 'testLeft'", ImageView.class);
    viewTestLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.testLl = Utils.findOptionalViewAsType(source, R.id.testLl, "field 'testLl'", LinearLayout.class);
    target.viewTrain = Utils.findOptionalViewAsType(source, R.id.view_train, "field 'viewTrain'", NoScrollViewPager.class);
    target.llBom = Utils.findOptionalViewAsType(source, R.id.llBom, "field 'llBom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // A second unbind throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTestTitleBack = null;
    target.tvTestName = null;
    target.tvTime = null;
    target.tvPut = null;
    target.testLeft = null;
    target.testLl = null;
    target.viewTrain = null;
    target.llBom = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity, which they
    // captured as final target.
    viewTvPut.setOnClickListener(null);
    viewTvPut = null;
    viewTestLeft.setOnClickListener(null);
    viewTestLeft = null;
  }
}
