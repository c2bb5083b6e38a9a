/*
 * Butter Knife binding for LoginActivity. It stores the two input fields and three text views in
 * the activity, and attaches a debouncing click listener to six views. Every listener calls
 * onViewClicked(View), which branches on the view id. Each clickable view is also kept in a field
 * here so unbind can remove its listener after clearing the activity's fields.
 */
package com.elvono.navigator.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewTvLogin;

  private View viewTvForget;

  private View viewTvRegister;

  private View viewLoginQQ;

  private View viewLoginWX;

  private View viewTvOtherLogin;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editWord = Utils.findRequiredViewAsType(source, R.id.edit_word, "field 'editWord'", EditText.class);
    // findRequiredView and castView are done in two steps so the same view can be both assigned to
    // the field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending.
    // This keeps a double tap from starting two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    viewTvForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // loginQQ, loginWX and tv_other_login have no activity field. They are kept only in this
    // binding so their listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.loginQQ, "method 'onViewClicked'");
    viewLoginQQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginWX, "method 'onViewClicked'");
    viewLoginWX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_login, "method 'onViewClicked'");
    viewTvOtherLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind, which would otherwise run on already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editWord = null;
    target.tvLogin = null;
    target.tvForget = null;
    target.tvRegister = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvForget.setOnClickListener(null);
    viewTvForget = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewLoginQQ.setOnClickListener(null);
    viewLoginQQ = null;
    viewLoginWX.setOnClickListener(null);
    viewLoginWX = null;
    viewTvOtherLogin.setOnClickListener(null);
    viewTvOtherLogin = null;
  }
}
