/*
 * Binds SprintCompleteActivity's layout. The seven result views go into the activity's fields, and
 * each of the nine clickable views gets a listener that forwards to onViewClicked. The binding
 * keeps its own reference to every clickable view so that unbind can detach each listener, and
 * then it nulls those references and the activity fields. The one-argument constructor searches
 * the window's decor view, and unbind may run only once.
 */
package com.elvono.navigator.ui.sprint.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SprintCompleteActivity_ViewBinding implements Unbinder {
  private SprintCompleteActivity target;

  /**
   * Held only so unbind can remove this view's listener; the eight view fields below serve the
   * same role for the other buttons.
   */
  private View closeView;

  private View rightView;

  private View errorView;

  private View sureView;

  private View noDoneView;

  private View huiView;

  private View lookErrorView;

  private View settingView;

  private View shareView;

  @UiThread
  public SprintCompleteActivity_ViewBinding(SprintCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SprintCompleteActivity_ViewBinding(final SprintCompleteActivity target, View source) {
    this.target = target;

    // A scratch slot that holds each clickable view before it is copied into its own field.
    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvComFen = Utils.findRequiredViewAsType(source, R.id.tv_com_fen, "field 'tvComFen'", TextView.class);
    target.tvComDui = Utils.findRequiredViewAsType(source, R.id.tv_com_dui, "field 'tvComDui'", TextView.class);
    target.tvComError = Utils.findRequiredViewAsType(source, R.id.tv_com_error, "field 'tvComError'", TextView.class);
    target.tvComSure = Utils.findRequiredViewAsType(source, R.id.tv_com_sure, "field 'tvComSure'", TextView.class);
    target.tvNoDone = Utils.findRequiredViewAsType(source, R.id.tv_no_done, "field 'tvNoDone'", TextView.class);
    target.llComplete = Utils.findRequiredViewAsType(source, R.id.llComplete, "field 'llComplete'", LinearLayout.class);
    // Required lookups throw when the id is missing, so a layout without one of these buttons
    // fails here rather than on click.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    // DebouncingOnClickListener swallows rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice. doClick passes the clicked view on, and onViewClicked switches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRight, "method 'onViewClicked'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llError, "method 'onViewClicked'");
    errorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSure, "method 'onViewClicked'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNoDone, "method 'onViewClicked'");
    noDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hui, "method 'onViewClicked'");
    huiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_look_error, "method 'onViewClicked'");
    lookErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SprintCompleteActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, and SprintCompleteActivity reads them
    // without null checks, so none of its code may run against them later.
    target.tvTime = null;
    target.tvComFen = null;
    target.tvComDui = null;
    target.tvComError = null;
    target.tvComSure = null;
    target.tvNoDone = null;
    target.llComplete = null;

    // Listeners are removed before the references are dropped. Each anonymous listener holds the
    // activity through target, so a listener left attached would keep the activity reachable from
    // its view.
    closeView.setOnClickListener(null);
    closeView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    errorView.setOnClickListener(null);
    errorView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    noDoneView.setOnClickListener(null);
    noDoneView = null;
    huiView.setOnClickListener(null);
    huiView = null;
    lookErrorView.setOnClickListener(null);
    lookErrorView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
