/*
 * Connects CompleteActivity's annotated fields and click handler to views in the inflated layout.
 * The constructor looks up eight views by id and stores them into the activity's fields. It then
 * attaches a click listener to nine more views, each of which forwards to onViewClicked, and keeps
 * each of those nine in its own field here. unbind reverses both steps by clearing the activity's
 * fields and detaching every stored listener, and it can succeed only once per instance.
 */
package com.elvono.navigator.ui.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompleteActivity_ViewBinding implements Unbinder {
  public CompleteActivity target;

  /**
   * Each viewTarget field holds one clickable view only so that unbind can remove its listener.
   * viewTarget is ll_hui, viewTarget0 is llRight, and viewTarget2 to viewTarget8 follow the order
   * below; there is no viewTarget1.
   */
  public View viewTarget;

  public View viewTarget0;

  public View viewTarget2;

  public View viewTarget3;

  public View viewTarget4;

  public View viewTarget5;

  public View viewTarget6;

  public View viewTarget7;

  public View viewTarget8;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  @UiThread
  public CompleteActivity_ViewBinding(CompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteActivity_ViewBinding(final CompleteActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the field named in the message, when the id is missing or
    // the view has another type. A layout change that drops one of these ids therefore breaks
    // binding.
    target.tvComFen = Utils.findRequiredViewAsType(source, R.id.tv_com_fen, "field 'tvComFen'", TextView.class);
    target.tvComDui = Utils.findRequiredViewAsType(source, R.id.tv_com_dui, "field 'tvComDui'", TextView.class);
    target.tvComError = Utils.findRequiredViewAsType(source, R.id.tv_com_error, "field 'tvComError'", TextView.class);
    target.tvComSure = Utils.findRequiredViewAsType(source, R.id.tv_com_sure, "field 'tvComSure'", TextView.class);
    target.tvNoDone = Utils.findRequiredViewAsType(source, R.id.tv_no_done, "field 'tvNoDone'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ivAdmin = Utils.findRequiredViewAsType(source, R.id.iv_admin, "field 'ivAdmin'", ImageView.class);
    target.llComplete = Utils.findRequiredViewAsType(source, R.id.llComplete, "field 'llComplete'", LinearLayout.class);
    // Click-only views are kept here, not in the activity. The debouncing listener drops rapid
    // repeat taps before they reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_hui, "method 'onViewClicked'");
    viewTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRight, "method 'onViewClicked'");
    viewTarget0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_look_error, "method 'onViewClicked'");
    viewTarget2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llError, "method 'onViewClicked'");
    viewTarget3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSure, "method 'onViewClicked'");
    viewTarget4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNoDone, "method 'onViewClicked'");
    viewTarget5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    viewTarget6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    viewTarget7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The wiring order has no effect on dispatch, because onViewClicked switches on the view id.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewTarget8 = view;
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
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so code that may run later has to
    // check them, as QuestionActivity does for tvTime.
    target.tvComFen = null;
    target.tvComDui = null;
    target.tvComError = null;
    target.tvComSure = null;
    target.tvNoDone = null;
    target.tv_time = null;
    target.ivAdmin = null;
    target.llComplete = null;

    // Detaching each listener drops the anonymous listener's reference to the activity before the
    // view reference is released.
    viewTarget.setOnClickListener(null);
    viewTarget = null;
    viewTarget0.setOnClickListener(null);
    viewTarget0 = null;
    viewTarget2.setOnClickListener(null);
    viewTarget2 = null;
    viewTarget3.setOnClickListener(null);
    viewTarget3 = null;
    viewTarget4.setOnClickListener(null);
    viewTarget4 = null;
    viewTarget5.setOnClickListener(null);
    viewTarget5 = null;
    viewTarget6.setOnClickListener(null);
    viewTarget6 = null;
    viewTarget7.setOnClickListener(null);
    viewTarget7 = null;
    viewTarget8.setOnClickListener(null);
    viewTarget8 = null;
  }
}
