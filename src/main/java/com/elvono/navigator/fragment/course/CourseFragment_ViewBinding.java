/*
 * Links CourseFragment to its layout: the constructor finds the radio group and both buttons by id
 * in the inflated view and stores them in the fragment's fields, failing inside
 * findRequiredViewAsType when a view is missing or of another type. unbind clears those fields and
 * drops the link to the fragment, and a second call throws because the target is already null.
 */
package com.elvono.navigator.fragment.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.Utils;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  @UiThread
  public CourseFragment_ViewBinding(CourseFragment target, View source) {
    this.target = target;

    target.courseGroup = Utils.findRequiredViewAsType(source, R.id.courseGroup, "field 'courseGroup'", RadioGroup.class);
    target.courseRadioBuy = Utils.findRequiredViewAsType(source, R.id.courseRadioBuy, "field 'courseRadioBuy'", RadioButton.class);
    target.courseRadioMy = Utils.findRequiredViewAsType(source, R.id.courseRadioMy, "field 'courseRadioMy'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseGroup = null;
    target.courseRadioBuy = null;
    target.courseRadioMy = null;
  }
}
