/*
 * Butter Knife binding for SprintFragment: the constructor assigns each of its nine bound view
 * fields from the inflated layout, and unbind sets them all back to null. SprintFragment creates
 * this binding through ButterKnife.bind in onCreateView and releases it in onDestroyView.
 */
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

import butterknife.internal.Utils;

public class SprintFragment_ViewBinding implements Unbinder {
  private SprintFragment target;

  @UiThread
  public SprintFragment_ViewBinding(SprintFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so
    // binding fails immediately instead of leaving a field null.
    target.sprintType = Utils.findRequiredViewAsType(source, R.id.sprintType, "field 'sprintType'", TextView.class);
    target.sprintCount = Utils.findRequiredViewAsType(source, R.id.sprintCount, "field 'sprintCount'", TextView.class);
    target.sprintTotal = Utils.findRequiredViewAsType(source, R.id.sprintTotal, "field 'sprintTotal'", TextView.class);
    target.ivVice = Utils.findRequiredViewAsType(source, R.id.iv_vice, "field 'ivVice'", ImageView.class);
    target.tvChildPlay = Utils.findRequiredViewAsType(source, R.id.tv_child_play, "field 'tvChildPlay'", TextView.class);
    target.leftVoice = Utils.findRequiredViewAsType(source, R.id.leftVoice, "field 'leftVoice'", LinearLayout.class);
    // This is the LaTeX-rendering view that loadQuestion feeds the decrypted title.
    target.sprintTitle = Utils.findRequiredViewAsType(source, R.id.sprintTitle, "field 'sprintTitle'", LaTexTextView.class);
    target.llSprintImage = Utils.findRequiredViewAsType(source, R.id.llSprintImage, "field 'llSprintImage'", LinearLayout.class);
    target.sprintPager = Utils.findRequiredViewAsType(source, R.id.sprintPager, "field 'sprintPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SprintFragment target = this.target;
    // A second unbind on the same binding throws here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, fragment code that touches views must check for null, as the text-size
    // handler does with sprintTitle.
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
