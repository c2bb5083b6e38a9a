/*
 * Connects PosterActivity to its layout. The constructor looks up iv_code and tv_my_code by id,
 * assigns them to the activity's fields, and routes taps on iv_close to onViewClicked through
 * ButterKnife's debouncing listener. unbind reverses this, and it may run only once.
 */
package com.elvono.navigator.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PosterActivity_ViewBinding implements Unbinder {
  private PosterActivity target;

  private View closeView;

  @UiThread
  public PosterActivity_ViewBinding(PosterActivity target) {
    // Searches the whole window, starting at its decor view, for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosterActivity_ViewBinding(final PosterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception that names the field when the layout lacks the id
    // or the view has another type.
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tv_my_code = Utils.findRequiredViewAsType(source, R.id.tv_my_code, "field 'tv_my_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCode = null;
    target.tv_my_code = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // class.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
