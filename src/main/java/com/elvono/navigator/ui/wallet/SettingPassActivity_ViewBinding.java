/*
 * Wires the password-setting screen's views into the fields of a SettingPassActivity and routes
 * taps on two of those views to its onViewClicked method. The constructor finds each required view
 * under a root view, assigns it to the matching field, and attaches the click listeners. unbind
 * reverses all of this once: it clears the fields, detaches the listeners and drops the activity,
 * and a second call throws.
 */
package com.elvono.navigator.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingPassActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards is how unbind detects a repeated call.
   */
  private SettingPassActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View tvSucView;

  private View tvWalletCodeView;

  @UiThread
  public SettingPassActivity_ViewBinding(SettingPassActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the activity's whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPassActivity_ViewBinding(final SettingPassActivity target, View source) {
    this.target = target;

    View view;
    // Fails immediately if the id is absent or the view is not a RelativeLayout, and the quoted
    // text names the field in the error.
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Fetched as a plain View first because the same view serves as a typed field and as the
    // holder of the click listener.
    view = Utils.findRequiredView(source, R.id.tv_wallet_suc, "field 'tvSuc' and method 'onViewClicked'");
    target.tvSuc = Utils.castView(view, R.id.tv_wallet_suc, "field 'tvSuc'", TextView.class);
    tvSucView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both clickable views share this handler, so the activity must branch on clickedView's
        // id.
        target.onViewClicked(clickedView);
      }
    });
    target.tvWalletPhone = Utils.findRequiredViewAsType(source, R.id.tv_wallet_phone, "field 'tvWalletPhone'", TextView.class);
    target.editWalletCode = Utils.findRequiredViewAsType(source, R.id.edit_wallet_code, "field 'editWalletCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_wallet_code, "field 'tvWalletCode' and method 'onViewClicked'");
    target.tvWalletCode = Utils.castView(view, R.id.tv_wallet_code, "field 'tvWalletCode'", TextView.class);
    tvWalletCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.editWalletPassOne = Utils.findRequiredViewAsType(source, R.id.edit_wallet_pass_one, "field 'editWalletPassOne'", EditText.class);
    target.editWalletPassTwo = Utils.findRequiredViewAsType(source, R.id.edit_wallet_pass_two, "field 'editWalletPassTwo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPassActivity target = this.target;
    // Makes unbind single-use, so a second call fails loudly instead of nulling fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLeft = null;
    target.tvTitle = null;
    target.tvSuc = null;
    target.tvWalletPhone = null;
    target.editWalletCode = null;
    target.tvWalletCode = null;
    target.editWalletPassOne = null;
    target.editWalletPassTwo = null;

    // Removing the listener drops the anonymous class's reference to target, so the view can no
    // longer keep the activity alive.
    tvSucView.setOnClickListener(null);
    tvSucView = null;
    tvWalletCodeView.setOnClickListener(null);
    tvWalletCodeView = null;
  }
}
