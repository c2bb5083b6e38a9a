/*
 * Butter Knife binding for CourseListFragment: the constructor finds the recycler, state view and
 * refresh layout in the inflated view and stores them in the fragment's fields, and unbind clears
 * them. findRequiredViewAsType throws when an id is missing or has the wrong view type.
 */
package com.elvono.navigator.fragment.course.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvono.navigator.R;

import butterknife.internal.Utils;

public class CourseListFragment_ViewBinding implements Unbinder {
  private CourseListFragment target;

  @UiThread
  public CourseListFragment_ViewBinding(CourseListFragment target, View source) {
    this.target = target;

    target.myCourseRecycler = Utils.findRequiredViewAsType(source, R.id.myCourseRecycler, "field 'myCourseRecycler'", RecyclerView.class);
    target.myCourseStatus = Utils.findRequiredViewAsType(source, R.id.myCourseStatus, "field 'myCourseStatus'", MultiStateView.class);
    target.myCourseRef = Utils.findRequiredViewAsType(source, R.id.myCourseRef, "field 'myCourseRef'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCourseRecycler = null;
    target.myCourseStatus = null;
    target.myCourseRef = null;
  }
}
