/*
 * Connects UserFragment to its inflated layout. Seven display views are stored in the fragment's
 * fields, and thirteen menu rows get click listeners that call the fragment's onViewClicked. The
 * fragment does not keep the rows; this class holds them in its own fields only so unbind can
 * remove their listeners. unbind nulls the seven fields, removes the listeners, and may run only
 * once per instance.
 */
package com.elvono.navigator.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the bindings have already been released.
   */
  private UserFragment target;

  private View loginView;
  private View settingView;
  private View courseView;
  private View orderView;
  private View rlDuiView;
  private View rlCashView;
  private View rlDisView;
  private View softwareView;
  private View testView;
  private View opinionView;
  private View backNewView;
  private View kfView;
  private View aboutView;

  /**
   * Each id must exist in source: Butter Knife's required lookups throw IllegalStateException
   * quoting the description when a view is missing or has the wrong type. A layout that lacks any
   * of these rows therefore fails at bind time.
   */
  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.userExchange = Utils.findRequiredViewAsType(source, R.id.userExchange, "field 'userExchange'", TextView.class);
    target.userCash = Utils.findRequiredViewAsType(source, R.id.userCash, "field 'userCash'", TextView.class);
    target.userDiscount = Utils.findRequiredViewAsType(source, R.id.userDiscount, "field 'userDiscount'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.userScroll = Utils.findRequiredViewAsType(source, R.id.userScroll, "field 'userScroll'", NestedScrollView.class);
    // Rows are fetched with findRequiredView and never cast, because the fragment keeps no field
    // for them; the description mentions only the method that uses them.
    View view = Utils.findRequiredView(source, R.id.userLogin, "method 'onViewClicked'");
    loginView = view;
    // The debouncing listener ignores a click that arrives before an earlier debounced click has
    // finished on the main thread. This guard is separate from the fragment's own
    // CacheUtils.isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target is the final constructor parameter, so the listener keeps calling the fragment
        // until unbind detaches it.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.userSetting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.userCourse, "method 'onViewClicked'");
    courseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.userOrder, "method 'onViewClicked'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDui, "method 'onViewClicked'");
    rlDuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCash, "method 'onViewClicked'");
    rlCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDis, "method 'onViewClicked'");
    rlDisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.userSoftware, "method 'onViewClicked'");
    softwareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.userTest, "method 'onViewClicked'");
    testView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.userOpinion, "method 'onViewClicked'");
    opinionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.userBackNew, "method 'onViewClicked'");
    backNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.userKf, "method 'onViewClicked'");
    kfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.userAbout, "method 'onViewClicked'");
    aboutView = view;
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
    UserFragment target = this.target;
    // A second call throws instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields stay null until a new binding is created, so fragment
    // code running without a view must not touch them.
    target.ivHeader = null;
    target.tvHeadName = null;
    target.userExchange = null;
    target.userCash = null;
    target.userDiscount = null;
    target.tvInfo = null;
    target.userScroll = null;

    // Listeners are cleared before the references are dropped, so the rows stop holding anonymous
    // classes that capture the fragment.
    loginView.setOnClickListener(null);
    loginView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    courseView.setOnClickListener(null);
    courseView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    rlDuiView.setOnClickListener(null);
    rlDuiView = null;
    rlCashView.setOnClickListener(null);
    rlCashView = null;
    rlDisView.setOnClickListener(null);
    rlDisView = null;
    softwareView.setOnClickListener(null);
    softwareView = null;
    testView.setOnClickListener(null);
    testView = null;
    opinionView.setOnClickListener(null);
    opinionView = null;
    backNewView.setOnClickListener(null);
    backNewView = null;
    kfView.setOnClickListener(null);
    kfView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
