/*
 * Connects ShareInitActivity to its layout. tv_my_code is bound to the tvMyCode field. Five
 * clickable views (the WeChat, Moments, QQ and poster buttons, plus the close icon) each get a
 * debouncing listener, and all of them call the single onViewClicked(View). That method tells the
 * buttons apart by id. unbind clears the field and every listener, and it may be called only once.
 */
package com.elvono.navigator.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareInitActivity_ViewBinding implements Unbinder {
  private ShareInitActivity target;

  /**
   * A reference to each clickable view is kept so unbind can detach its listener.
   */
  private View shareWxView;

  private View shareWxCircleView;

  private View shareQqView;

  private View shareCodeView;

  private View closeView;

  @UiThread
  public ShareInitActivity_ViewBinding(ShareInitActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareInitActivity_ViewBinding(final ShareInitActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup fail with an exception naming the
    // field or method.
    target.tvMyCode = Utils.findRequiredViewAsType(source, R.id.tv_my_code, "field 'tvMyCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_wx, "method 'onViewClicked'");
    shareWxView = view;
    // Each listener passes the tapped view on, so the activity's switch can read its id. The
    // debouncing base class drops repeated rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_wx_fr, "method 'onViewClicked'");
    shareWxCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_qq, "method 'onViewClicked'");
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_code, "method 'onViewClicked'");
    shareCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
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
    ShareInitActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyCode = null;

    // Detaching each listener breaks the reference the anonymous listener holds to the activity.
    shareWxView.setOnClickListener(null);
    shareWxView = null;
    shareWxCircleView.setOnClickListener(null);
    shareWxCircleView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    shareCodeView.setOnClickListener(null);
    shareCodeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
