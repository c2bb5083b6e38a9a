/*
 * Connects SettingTimeActivity to its layout. It looks up five views by id, stores them in the
 * activity's annotated fields, and routes clicks on the course, time and address rows and on the
 * confirm button to onViewClicked. The four clickable views are also kept here so that unbind can
 * remove their listeners. After unbind, the activity's view fields are null.
 */
package com.elvono.navigator.ui.person.testnews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingTimeActivity_ViewBinding implements Unbinder {
  private SettingTimeActivity target;

  private View selectCourseView;

  private View selectTimeView;

  private View selectAddressView;

  private View setOkView;

  @UiThread
  public SettingTimeActivity_ViewBinding(SettingTimeActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingTimeActivity_ViewBinding(final SettingTimeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", Toolbar.class);
    target.tvTestCourse = Utils.findRequiredViewAsType(source, R.id.tv_test_course, "field 'tvTestCourse'", TextView.class);
    target.tvTestTime = Utils.findRequiredViewAsType(source, R.id.tv_test_set_time, "field 'tvTestTime'", TextView.class);
    target.tvTestAddress = Utils.findRequiredViewAsType(source, R.id.tv_test_address, "field 'tvTestAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.arl_select_course, "method 'onViewClicked'");
    selectCourseView = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a double tap on
    // confirm does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.arl_select_time, "method 'onViewClicked'");
    selectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.arl_select_address, "method 'onViewClicked'");
    selectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test_set_ok, "method 'onViewClicked'");
    setOkView = view;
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
    SettingTimeActivity target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mainToolbar = null;
    target.tvTestCourse = null;
    target.tvTestTime = null;
    target.tvTestAddress = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    selectCourseView.setOnClickListener(null);
    selectCourseView = null;
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
    selectAddressView.setOnClickListener(null);
    selectAddressView = null;
    setOkView.setOnClickListener(null);
    setOkView = null;
  }
}
