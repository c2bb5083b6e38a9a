package com.elvono.navigator.fragment.sprint_test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import org.scilab.forge.jlatexmath.image.LaTexTextView;

import unnamed.ViewBindingUtils;

public class SprintFragment_ViewBinding implements Unbinder {
  private SprintFragment target;

  @UiThread
  public SprintFragment_ViewBinding(SprintFragment target, View source) {
    this.target = target;

    target.sprintType = ViewBindingUtils.findRequiredView(source, R.id.sprintType, "field 'sprintType'", TextView.class);
    target.sprintCount = ViewBindingUtils.findRequiredView(source, R.id.sprintCount, "field 'sprintCount'", TextView.class);
    target.sprintTotal = ViewBindingUtils.findRequiredView(source, R.id.sprintTotal, "field 'sprintTotal'", TextView.class);
    target.ivVice = ViewBindingUtils.findRequiredView(source, R.id.iv_vice, "field 'ivVice'", ImageView.class);
    target.tvChildPlay = ViewBindingUtils.findRequiredView(source, R.id.tv_child_play, "field 'tvChildPlay'", TextView.class);
    target.leftVoice = ViewBindingUtils.findRequiredView(source, R.id.leftVoice, "field 'leftVoice'", LinearLayout.class);
    target.sprintTitle = ViewBindingUtils.findRequiredView(source, R.id.sprintTitle, "field 'sprintTitle'", LaTexTextView.class);
    target.llSprintImage = ViewBindingUtils.findRequiredView(source, R.id.llSprintImage, "field 'llSprintImage'", LinearLayout.class);
    target.sprintPager = ViewBindingUtils.findRequiredView(source, R.id.sprintPager, "field 'sprintPager'", ViewPager.class);
  }

  /**
   * This can run only once: the target is dropped first, so a second call throws
   * IllegalStateException. After it runs, all nine view fields are null, and loadQuestion or the
   * event handlers would then hit a NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SprintFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sprintType = null;
    target.sprintCount = null;
    target.sprintTotal = null;
    target.ivVice = null;
    target.tvChildPlay = null;
    target.leftVoice = null;
    target.sprintTitle = null;
    target.llSprintImage = null;
    target.sprintPager = null;
  }
}
