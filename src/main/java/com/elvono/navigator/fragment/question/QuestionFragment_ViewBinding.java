/*
 * ButterKnife binding for QuestionFragment: the constructor looks up each view by id in the given
 * root and stores it in the fragment's public fields, and unbind() sets those fields and the
 * target back to null. The constructor must run before any of those fields are read, and unbind()
 * may succeed only once per binding.
 */
package com.elvono.navigator.fragment.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.elvono.navigator.R;
import com.elvono.navigator.widget.NoScrollViewPager;

import org.scilab.forge.jlatexmath.image.LaTexTextView;

import butterknife.internal.Utils;

public class QuestionFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind() sets it to null to mark the binding as cleared.
   */
  public QuestionFragment target;

  @UiThread
  public QuestionFragment_ViewBinding(QuestionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted field name appears in that error message.
    target.questionType = Utils.findRequiredViewAsType(source, R.id.questionType, "field 'questionType'", TextView.class);
    target.questionCount = Utils.findRequiredViewAsType(source, R.id.questionCount, "field 'questionCount'", TextView.class);
    target.questionTotal = Utils.findRequiredViewAsType(source, R.id.questionTotal, "field 'questionTotal'", TextView.class);
    target.ivVice = Utils.findRequiredViewAsType(source, R.id.iv_vice, "field 'ivVice'", ImageView.class);
    target.tvChildPlay = Utils.findRequiredViewAsType(source, R.id.tv_child_play, "field 'tvChildPlay'", TextView.class);
    target.leftVoice = Utils.findRequiredViewAsType(source, R.id.leftVoice, "field 'leftVoice'", LinearLayout.class);
    target.questionTitle = Utils.findRequiredViewAsType(source, R.id.questionTitle, "field 'questionTitle'", LaTexTextView.class);
    target.llQuestionImage = Utils.findRequiredViewAsType(source, R.id.llQuestionImage, "field 'llQuestionImage'", LinearLayout.class);
    target.questionPager = Utils.findRequiredViewAsType(source, R.id.questionPager, "field 'questionPager'", NoScrollViewPager.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", RelativeLayout.class);
    target.llQuestion = Utils.findRequiredViewAsType(source, R.id.llQuestion, "field 'llQuestion'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionFragment target = this.target;
    // A second unbind() fails here instead of quietly clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's references to the old view tree.
    target.questionType = null;
    target.questionCount = null;
    target.questionTotal = null;
    target.ivVice = null;
    target.tvChildPlay = null;
    target.leftVoice = null;
    target.questionTitle = null;
    target.llQuestionImage = null;
    target.questionPager = null;
    target.loadingView = null;
    target.llQuestion = null;
  }
}
