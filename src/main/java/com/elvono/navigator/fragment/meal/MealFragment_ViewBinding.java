/*
 * Butter Knife binding for MealFragment: the constructor looks up rec_course in the inflated view,
 * and unbind clears it again.
 */
package com.elvono.navigator.fragment.meal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.Utils;

public class MealFragment_ViewBinding implements Unbinder {
  private MealFragment target;

  @UiThread
  public MealFragment_ViewBinding(MealFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a RecyclerView.
    target.rec_course = Utils.findRequiredViewAsType(source, R.id.rec_course, "field 'rec_course'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MealFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec_course = null;
  }
}
