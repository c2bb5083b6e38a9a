/*
 * Binds OpinionActivity's five view fields and sends clicks on the contact-type label and the
 * submit button to onViewClicked. It keeps both clickable views so unbind can strip their
 * listeners. The contact-type label is both a field and a click target, so it is found once,
 * stored, and reused for the listener.
 */
package com.elvono.navigator.ui.person.opinion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OpinionActivity_ViewBinding implements Unbinder {
  private OpinionActivity target;

  private View lxOptionView;
  private View okView;

  @UiThread
  public OpinionActivity_ViewBinding(OpinionActivity target) {
    // Searches from the window's decor view, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionActivity_ViewBinding(final OpinionActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", Toolbar.class);
    target.editOpinion = Utils.findRequiredViewAsType(source, R.id.edit_opinion, "field 'editOpinion'", EditText.class);
    // One lookup serves both roles; castView then checks that the view is a TextView and throws
    // otherwise.
    view = Utils.findRequiredView(source, R.id.tv_option_lx, "field 'tvOptionLx' and method 'onViewClicked'");
    target.tvOptionLx = Utils.castView(view, R.id.tv_option_lx, "field 'tvOptionLx'", TextView.class);
    lxOptionView = view;
    // The debouncing listener ignores a second click until its posted reset runs, which keeps a
    // double tap from opening two popups or submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editOpinionLx = Utils.findRequiredViewAsType(source, R.id.edit_opinion_lx, "field 'editOpinionLx'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_option_ok, "method 'onViewClicked'");
    okView = view;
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
    OpinionActivity target = this.target;
    // Calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mainToolbar = null;
    target.editOpinion = null;
    target.tvOptionLx = null;
    target.editOpinionLx = null;

    // Detaching the listeners ends the anonymous classes' hold on the activity.
    lxOptionView.setOnClickListener(null);
    lxOptionView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
