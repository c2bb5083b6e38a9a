/*
 * Binds ConfirmActivity's views by resource id and routes clicks on tv_code and tv_suc to its
 * onViewClicked, which tells them apart by view id. Both clicked views are also kept here so
 * unbind can remove their listeners; tv_suc gets only a listener and no field. unbind sets every
 * field to null, and the countdown's null check on tvCode relies on that.
 */
package com.elvono.navigator.ui.comfirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConfirmActivity_ViewBinding implements Unbinder {
  private ConfirmActivity target;

  private View tvCodeView;

  private View tvSucView;

  @UiThread
  public ConfirmActivity_ViewBinding(ConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmActivity_ViewBinding(final ConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.confirmCode = Utils.findRequiredViewAsType(source, R.id.confirmCode, "field 'confirmCode'", TextView.class);
    target.editSucWord = Utils.findRequiredViewAsType(source, R.id.edit_suc_word, "field 'editSucWord'", EditText.class);
    target.editSucPhone = Utils.findRequiredViewAsType(source, R.id.edit_suc_phone, "field 'editSucPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // Found once and used both as the tvCode field and as the click target, so the description
    // names both.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // Butter Knife's debouncing listener drops a click that follows another too quickly, before
    // onViewClicked sees it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_suc, "method 'onViewClicked'");
    tvSucView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmCode = null;
    target.editSucWord = null;
    target.editSucPhone = null;
    target.editCode = null;
    target.tvCode = null;

    // Removing the listeners stops later clicks from calling into the released activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvSucView.setOnClickListener(null);
    tvSucView = null;
  }
}
