/*
 * Binds tvTitle, mainToolbar and courseMoreRec in CourseMoreActivity by id and nulls them on
 * unbind. With only the activity given, it searches the window's decor view.
 */
package com.elvono.navigator.ui.buy.newbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.Utils;

public class CourseMoreActivity_ViewBinding implements Unbinder {
  private CourseMoreActivity target;

  @UiThread
  public CourseMoreActivity_ViewBinding(CourseMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseMoreActivity_ViewBinding(CourseMoreActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, naming the field in
    // the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", Toolbar.class);
    target.courseMoreRec = Utils.findRequiredViewAsType(source, R.id.courseMoreRec, "field 'courseMoreRec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMoreActivity target = this.target;
    // unbind may run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mainToolbar = null;
    target.courseMoreRec = null;
  }
}
