/*
 * Binds ForgetActivity's five views by id and sends clicks on tv_forget_code and tv_forget_nex to
 * its onViewClicked. unbind reverses this: it nulls the fields and removes the listeners. The
 * one-argument constructor searches the activity's decor view.
 */
package com.elvono.navigator.ui.forget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View tvForgetCodeView;

  private View tvForgetNexView;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    target.forgetCode = Utils.findRequiredViewAsType(source, R.id.forgetCode, "field 'forgetCode'", TextView.class);
    target.editForgetPhone = Utils.findRequiredViewAsType(source, R.id.edit_forget_phone, "field 'editForgetPhone'", TextInputEditText.class);
    target.editForgetCode = Utils.findRequiredViewAsType(source, R.id.edit_forget_code, "field 'editForgetCode'", TextInputEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_forget_code, "field 'tvForgetCode' and method 'onViewClicked'");
    target.tvForgetCode = Utils.castView(view, R.id.tv_forget_code, "field 'tvForgetCode'", TextView.class);
    tvForgetCodeView = view;
    // Both buttons share onViewClicked, which tells them apart by view id. The debouncing listener
    // filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_nex, "field 'tvForgetNex' and method 'onViewClicked'");
    target.tvForgetNex = Utils.castView(view, R.id.tv_forget_nex, "field 'tvForgetNex'", TextView.class);
    tvForgetNexView = view;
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
    ForgetActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind call throw above instead of running twice.
    this.target = null;

    target.forgetCode = null;
    target.editForgetPhone = null;
    target.editForgetCode = null;
    target.tvForgetCode = null;
    target.tvForgetNex = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    tvForgetCodeView.setOnClickListener(null);
    tvForgetCodeView = null;
    tvForgetNexView.setOnClickListener(null);
    tvForgetNexView = null;
  }
}
