/*
 * Finds the five RegisterActivity views by id and routes clicks on the code label and the submit
 * button to onViewClicked through debouncing listeners. The two clickable views are kept in fields
 * so that unbind can remove their listeners after clearing the activity's fields.
 */
package com.elvono.navigator.ui.regist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View tvCodeView;

  private View registerView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.editRgsPhone = Utils.findRequiredViewAsType(source, R.id.edit_rgs_phone, "field 'editRgsPhone'", EditText.class);
    target.editRgsCode = Utils.findRequiredViewAsType(source, R.id.edit_rgs_code, "field 'editRgsCode'", EditText.class);
    // The code label is looked up once and serves both as the tvCode field and as a click source;
    // the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick forwards the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editRgsWord = Utils.findRequiredViewAsType(source, R.id.edit_rgs_word, "field 'editRgsWord'", EditText.class);
    target.editRgsInvitation = Utils.findRequiredViewAsType(source, R.id.edit_rgs_invitation, "field 'editRgsInvitation'", EditText.class);
    // The submit button has no field in the activity; it is kept here only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.tv_rgs_suc, "method 'onViewClicked'");
    registerView = view;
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editRgsPhone = null;
    target.editRgsCode = null;
    target.tvCode = null;
    target.editRgsWord = null;
    target.editRgsInvitation = null;

    // Removing the listeners releases the anonymous classes that still refer to the activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
