/*
 * Connects CompleteActivity's annotated fields and its click handler to views under a given root.
 * The constructor looks up each required view by id and assigns it to the activity's field. It
 * then attaches a debouncing listener to each of the six clickable views, and all of them call
 * onViewClicked, which tells them apart by view id. unbind reverses this work and may run only
 * once.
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompleteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private CompleteActivity target;

  /**
   * The six clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewShare;

  private View viewHui;

  private View viewLookError;

  private View viewSetting;

  private View viewSure;

  private View viewClose;

  @UiThread
  public CompleteActivity_ViewBinding(CompleteActivity target) {
    // When no root is given, the search covers the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteActivity_ViewBinding(final CompleteActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing or the view
    // has another type, so a layout mismatch fails at binding time instead of leaving a null
    // field.
    target.tvComFen = Utils.findRequiredViewAsType(source, R.id.tv_com_fen, "field 'tvComFen'", TextView.class);
    target.tvComDui = Utils.findRequiredViewAsType(source, R.id.tv_com_dui, "field 'tvComDui'", TextView.class);
    target.tvComError = Utils.findRequiredViewAsType(source, R.id.tv_com_error, "field 'tvComError'", TextView.class);
    target.tvComSure = Utils.findRequiredViewAsType(source, R.id.tv_com_sure, "field 'tvComSure'", TextView.class);
    target.tvNoDone = Utils.findRequiredViewAsType(source, R.id.tv_no_done, "field 'tvNoDone'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ivAdmin = Utils.findRequiredViewAsType(source, R.id.iv_admin, "field 'ivAdmin'", ImageView.class);
    target.llComplete = Utils.findRequiredViewAsType(source, R.id.llComplete, "field 'llComplete'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_hui, "method 'onViewClicked'");
    viewHui = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_look_error, "method 'onViewClicked'");
    viewLookError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSure, "method 'onViewClicked'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewClose = view;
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
    CompleteActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views. Detaching the listeners
    // drops each view's reference, held through its listener, back to the activity.
    target.tvComFen = null;
    target.tvComDui = null;
    target.tvComError = null;
    target.tvComSure = null;
    target.tvNoDone = null;
    target.tv_time = null;
    target.ivAdmin = null;
    target.llComplete = null;

    viewHui.setOnClickListener(null);
    viewHui = null;
    viewLookError.setOnClickListener(null);
    viewLookError = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
