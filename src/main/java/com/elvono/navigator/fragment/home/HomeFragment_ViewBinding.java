/*
 * Butter Knife view binding for HomeFragment. The constructor finds each required view by id,
 * assigns it into the fragment's fields, and attaches debouncing click listeners to eight views
 * that all call onViewClicked. unbind reverses this: it nulls the fragment fields, removes the
 * listeners and drops its own references. unbind can run only once per binding.
 */
package com.elvono.navigator.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.stx.xhb.xbanner.XBanner;
import com.elvono.navigator.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a second call.
   */
  private HomeFragment target;

  /**
   * Each clickable view is kept so unbind can remove its listener later.
   */
  private View homeSelCourseView;
  private View homeFreeView;
  private View homeCourseIntroduceView;
  private View homeSingeView;
  private View homeHospitalView;
  private View homeStudyView;
  private View homeShopView;
  private View sprintTestView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class.
    // The quoted string names the field in that error.
    target.homeCourseName = Utils.findRequiredViewAsType(source, R.id.homeCourseName, "field 'homeCourseName'", TextView.class);
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", XBanner.class);
    target.relHomeIcon = Utils.findRequiredViewAsType(source, R.id.rel_home_icon, "field 'relHomeIcon'", RecyclerView.class);
    target.homeItemNum = Utils.findRequiredViewAsType(source, R.id.homeItemNum, "field 'homeItemNum'", TextView.class);
    target.homeItemVersion = Utils.findRequiredViewAsType(source, R.id.homeItemVersion, "field 'homeItemVersion'", TextView.class);
    target.homeAppBar = Utils.findRequiredViewAsType(source, R.id.homeAppBar, "field 'homeAppBar'", AppBarLayout.class);
    target.llHomeTitle = Utils.findRequiredViewAsType(source, R.id.llHomeTitle, "field 'llHomeTitle'", LinearLayout.class);
    target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tvHomeTitle, "field 'tvHomeTitle'", TextView.class);
    target.homeBar = Utils.findRequiredViewAsType(source, R.id.homeBar, "field 'homeBar'", CollapsingToolbarLayout.class);
    // The quoted string names the handler method in the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.homeSelCourse, "method 'onViewClicked'");
    homeSelCourseView = view;
    // Butter Knife's debouncing listener ignores a second click until the first one's post-back
    // re-enables clicks, so fast double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homeFree, "method 'onViewClicked'");
    homeFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homeCourseIntroduce, "method 'onViewClicked'");
    homeCourseIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homeSinge, "method 'onViewClicked'");
    homeSingeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homeHospital, "method 'onViewClicked'");
    homeHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homeStudy, "method 'onViewClicked'");
    homeStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_shop, "method 'onViewClicked'");
    homeShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sprintTest, "method 'onViewClicked'");
    sprintTestView = view;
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
    HomeFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the guard above trips on any later call.
    this.target = null;

    // Fields are nulled so the fragment no longer holds the destroyed view hierarchy.
    target.homeCourseName = null;
    target.bannerHome = null;
    target.relHomeIcon = null;
    target.homeItemNum = null;
    target.homeItemVersion = null;
    target.homeAppBar = null;
    target.llHomeTitle = null;
    target.tvHomeTitle = null;
    target.homeBar = null;

    // Removing the listeners breaks the link from each view back to the fragment through the
    // captured target.
    homeSelCourseView.setOnClickListener(null);
    homeSelCourseView = null;
    homeFreeView.setOnClickListener(null);
    homeFreeView = null;
    homeCourseIntroduceView.setOnClickListener(null);
    homeCourseIntroduceView = null;
    homeSingeView.setOnClickListener(null);
    homeSingeView = null;
    homeHospitalView.setOnClickListener(null);
    homeHospitalView = null;
    homeStudyView.setOnClickListener(null);
    homeStudyView = null;
    homeShopView.setOnClickListener(null);
    homeShopView = null;
    sprintTestView.setOnClickListener(null);
    sprintTestView = null;
  }
}
