/*
 * Binds FeedBackActivity's four view fields and routes clicks on the subject row and the submit
 * button to its onViewClicked. It keeps references to both clickable views so unbind can detach
 * their listeners. A missing id throws immediately during construction.
 */
package com.elvono.navigator.ui.person.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View selectClassView;
  private View okView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", Toolbar.class);
    target.tvFeedbackClass = Utils.findRequiredViewAsType(source, R.id.tv_feedback_class, "field 'tvFeedbackClass'", TextView.class);
    target.editFeedback = Utils.findRequiredViewAsType(source, R.id.edit_feedback, "field 'editFeedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_select_class, "method 'onViewClicked'");
    selectClassView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's posted reset
    // runs, so a fast double tap on submit does not send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback_ok, "method 'onViewClicked'");
    okView = view;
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
    FeedBackActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mainToolbar = null;
    target.tvFeedbackClass = null;
    target.editFeedback = null;

    // Removing the listeners drops the anonymous classes' reference to the activity held through
    // target.
    selectClassView.setOnClickListener(null);
    selectClassView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
