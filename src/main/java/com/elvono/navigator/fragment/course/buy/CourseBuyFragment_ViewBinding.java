/*
 * Links CourseBuyFragment to its layout. The constructor finds each required view by id, casts and
 * stores eleven of them in the fragment's fields, and gives six views a debounced click listener
 * that forwards to onViewClicked, where the view id picks the action. Those six views are also
 * kept here so unbind can detach their listeners. unbind then clears the fragment's fields and its
 * own references, and throws if it runs a second time.
 */
package com.elvono.navigator.fragment.course.buy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvono.navigator.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CourseBuyFragment_ViewBinding implements Unbinder {
  private CourseBuyFragment target;

  /**
   * These six references exist only so unbind can remove each click listener.
   */
  private View tvBuyView;

  private View ivMoreView;

  private View radOneView;

  private View radTwoView;

  private View cutView;

  private View addView;

  @UiThread
  public CourseBuyFragment_ViewBinding(final CourseBuyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing; castView then checks
    // the view is a TextView before the field is set.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that follows another too quickly,
    // so a double tap does not trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buyCourseTab = Utils.findRequiredViewAsType(source, R.id.buyCourseTab, "field 'buyCourseTab'", TabLayout.class);
    target.viewCourse = Utils.findRequiredViewAsType(source, R.id.view_course, "field 'viewCourse'", ViewPager.class);
    target.buyCourseRef = Utils.findRequiredViewAsType(source, R.id.buyCourseRef, "field 'buyCourseRef'", SmartRefreshLayout.class);
    target.buyCourseStatus = Utils.findRequiredViewAsType(source, R.id.buyCourseStatus, "field 'buyCourseStatus'", MultiStateView.class);
    target.buyCourseMoney = Utils.findRequiredViewAsType(source, R.id.buyCourseMoney, "field 'buyCourseMoney'", TextView.class);
    target.buyCourseNum = Utils.findRequiredViewAsType(source, R.id.buyCourseNum, "field 'buyCourseNum'", TextView.class);
    target.buyBom = Utils.findRequiredViewAsType(source, R.id.buyBom, "field 'buyBom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyCourseRadOne, "field 'buyCourseRadOne' and method 'onViewClicked'");
    target.buyCourseRadOne = Utils.castView(view, R.id.buyCourseRadOne, "field 'buyCourseRadOne'", TextView.class);
    radOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyCourseRadTwo, "field 'buyCourseRadTwo' and method 'onViewClicked'");
    target.buyCourseRadTwo = Utils.castView(view, R.id.buyCourseRadTwo, "field 'buyCourseRadTwo'", TextView.class);
    radTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The minus and plus views have no field in the fragment; they are found only to route their
    // clicks.
    view = Utils.findRequiredView(source, R.id.buyCourseCut, "method 'onViewClicked'");
    cutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyCourseAdd, "method 'onViewClicked'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseBuyFragment target = this.target;
    // target is null after the first unbind, so a repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuy = null;
    target.buyCourseTab = null;
    target.viewCourse = null;
    target.buyCourseRef = null;
    target.buyCourseStatus = null;
    target.buyCourseMoney = null;
    target.buyCourseNum = null;
    target.buyBom = null;
    target.ivMore = null;
    target.buyCourseRadOne = null;
    target.buyCourseRadTwo = null;

    // Removing the listeners stops the forwarding classes, which hold the fragment, from calling
    // onViewClicked after its view fields have been set to null.
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    radOneView.setOnClickListener(null);
    radOneView = null;
    radTwoView.setOnClickListener(null);
    radTwoView = null;
    cutView.setOnClickListener(null);
    cutView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
