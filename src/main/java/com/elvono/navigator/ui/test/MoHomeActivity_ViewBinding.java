/*
 * Connects MoHomeActivity's annotated views and its start button to views under a given root. The
 * constructor assigns each required view to the activity's field and routes clicks on the start
 * button through a debouncing listener to onViewClicked. unbind clears those fields and removes
 * the listener, and may be called only once.
 */
package com.elvono.navigator.ui.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;
import com.elvono.navigator.view.XCRoundImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MoHomeActivity_ViewBinding implements Unbinder {
  private MoHomeActivity target;

  /**
   * Kept only so that unbind can remove the start button's listener.
   */
  private View viewExStart;

  @UiThread
  public MoHomeActivity_ViewBinding(MoHomeActivity target) {
    // When no root is given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoHomeActivity_ViewBinding(final MoHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is absent from the layout or the view has
    // another type, including the custom round image view.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", Toolbar.class);
    target.tvZhiWei = Utils.findRequiredViewAsType(source, R.id.tv_zhi_wei, "field 'tvZhiWei'", TextView.class);
    target.tvKeMu = Utils.findRequiredViewAsType(source, R.id.tv_ke_mu, "field 'tvKeMu'", TextView.class);
    target.tvExNum = Utils.findRequiredViewAsType(source, R.id.tv_ex_num, "field 'tvExNum'", TextView.class);
    target.tvExTime = Utils.findRequiredViewAsType(source, R.id.tv_ex_time, "field 'tvExTime'", TextView.class);
    target.tvHeGe = Utils.findRequiredViewAsType(source, R.id.tv_he_ge, "field 'tvHeGe'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_ex_head, "field 'tvHead'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_ex_head, "field 'ivHead'", XCRoundImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_ex_start, "method 'onViewClicked'");
    viewExStart = view;
    // Debouncing drops a second tap that arrives before the first one is handled, so one double
    // tap does not run the start checks and requests twice.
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
    MoHomeActivity target = this.target;
    // The target field doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mainToolbar = null;
    target.tvZhiWei = null;
    target.tvKeMu = null;
    target.tvExNum = null;
    target.tvExTime = null;
    target.tvHeGe = null;
    target.tvHead = null;
    target.ivHead = null;

    // Removing the listener drops the button's reference back to the activity.
    viewExStart.setOnClickListener(null);
    viewExStart = null;
  }
}
