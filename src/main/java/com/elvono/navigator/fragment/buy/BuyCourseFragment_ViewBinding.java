/*
 * Binds the rec_course RecyclerView of a BuyCourseFragment from its inflated layout, failing at
 * once if the view is missing or has another type, and clears that field again on unbind.
 */
package com.elvono.navigator.fragment.buy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.Utils;

public class BuyCourseFragment_ViewBinding implements Unbinder {
  private BuyCourseFragment target;

  @UiThread
  public BuyCourseFragment_ViewBinding(BuyCourseFragment target, View source) {
    this.target = target;

    target.rec_course = Utils.findRequiredViewAsType(source, R.id.rec_course, "field 'rec_course'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCourseFragment target = this.target;
    // A second unbind is an error, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec_course = null;
  }
}
