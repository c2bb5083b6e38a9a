/*
 * Connects TestNewsActivity to its layout. It fills the title, toolbar, list, refresh layout and
 * state view fields from the view tree, and sends clicks on the add button to onViewClicked. The
 * add button is kept here only so that unbind can detach its listener; unbind then clears all five
 * view fields.
 */
package com.elvono.navigator.ui.person.testnews;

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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TestNewsActivity_ViewBinding implements Unbinder {
  private TestNewsActivity target;

  private View testAddView;

  @UiThread
  public TestNewsActivity_ViewBinding(TestNewsActivity target) {
    // Searches the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestNewsActivity_ViewBinding(final TestNewsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or the view has another type, so a
    // layout change surfaces at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", Toolbar.class);
    target.recClassify = Utils.findRequiredViewAsType(source, R.id.rec_classify, "field 'recClassify'", RecyclerView.class);
    target.testNewRefresh = Utils.findRequiredViewAsType(source, R.id.testNewRefresh, "field 'testNewRefresh'", SmartRefreshLayout.class);
    target.testNewStatus = Utils.findRequiredViewAsType(source, R.id.testNewStatus, "field 'testNewStatus'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.tv_test_add, "method 'onViewClicked'");
    testAddView = view;
    // Repeat taps in quick succession are ignored, so one quick double tap opens a single add
    // screen.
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
    TestNewsActivity target = this.target;
    // Calling unbind twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mainToolbar = null;
    target.recClassify = null;
    target.testNewRefresh = null;
    target.testNewStatus = null;

    testAddView.setOnClickListener(null);
    testAddView = null;
  }
}
