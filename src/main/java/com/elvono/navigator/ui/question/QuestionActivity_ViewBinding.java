/*
 * Connects QuestionActivity's annotated fields and click handler to views in the inflated layout.
 * The constructor stores fifteen views into the activity. testLeft and tvPut are wired both as
 * fields and as click sources, and their debounced listeners forward to onViewClicked. unbind
 * clears all fifteen fields, detaches both listeners, and throws if it is called a second time.
 */
package com.elvono.navigator.ui.question;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.kennyc.view.MultiStateView;
import com.elvono.navigator.R;
import com.elvono.navigator.widget.FitTextView;
import com.elvono.navigator.widget.MySlidingDrawer;
import com.elvono.navigator.widget.NoScrollViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuestionActivity_ViewBinding implements Unbinder {
  public QuestionActivity target;

  /**
   * viewTarget holds testLeft and viewTarget0 holds tvPut; both are kept only so unbind can remove
   * their listeners.
   */
  public View viewTarget;

  public View viewTarget0;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // Uses the decor view as the search root, so the whole window's layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    target.tvTestName = Utils.findRequiredViewAsType(source, R.id.tvTestName, "field 'tvTestName'", FitTextView.class);
    // A view that is both a field and a click source is looked up once. castView then checks its
    // type before it is stored, and a mismatch fails with the field named in the message.
    view = Utils.findRequiredView(source, R.id.testLeft, "field 'testLeft' and method 'onViewClicked'");
    target.testLeft = Utils.castView(view, R.id.testLeft, "field 'testLeft'", ImageView.class);
    viewTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field testPut binds to id tvPut, so search by id, not by field name, when changing the
    // layout.
    view = Utils.findRequiredView(source, R.id.tvPut, "field 'testPut' and method 'onViewClicked'");
    target.testPut = Utils.castView(view, R.id.tvPut, "field 'testPut'", TextView.class);
    viewTarget0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTestTitleBack = Utils.findRequiredViewAsType(source, R.id.llTestTitleBack, "field 'llTestTitleBack'", LinearLayout.class);
    target.llQuestionBack = Utils.findRequiredViewAsType(source, R.id.llQuestionBack, "field 'llQuestionBack'", LinearLayout.class);
    // testTime likewise binds to id testLl.
    target.testTime = Utils.findRequiredViewAsType(source, R.id.testLl, "field 'testTime'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.llBom = Utils.findRequiredViewAsType(source, R.id.llBom, "field 'llBom'", LinearLayout.class);
    target.questionStateView = Utils.findRequiredViewAsType(source, R.id.questionStateView, "field 'questionStateView'", MultiStateView.class);
    target.viewTrain = Utils.findRequiredViewAsType(source, R.id.view_train, "field 'viewTrain'", NoScrollViewPager.class);
    target.frMainBack = Utils.findRequiredViewAsType(source, R.id.frMainBack, "field 'frMainBack'", FrameLayout.class);
    target.slidingDrawer = Utils.findRequiredViewAsType(source, R.id.slidingDrawer, "field 'slidingDrawer'", MySlidingDrawer.class);
    // These three are stored as plain View, so any view type in the layout satisfies them.
    target.viewBar = Utils.findRequiredView(source, R.id.viewBar, "field 'viewBar'");
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.viewBarLine = Utils.findRequiredView(source, R.id.viewBarLine, "field 'viewBarLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTestName = null;
    target.testLeft = null;
    target.testPut = null;
    target.llTestTitleBack = null;
    target.llQuestionBack = null;
    target.testTime = null;
    target.tvTime = null;
    target.llBom = null;
    target.questionStateView = null;
    // QuestionActivity checks viewTrain, tvTime and questionStateView for null in some callbacks
    // because of these assignments.
    target.viewTrain = null;
    target.frMainBack = null;
    target.slidingDrawer = null;
    target.viewBar = null;
    target.viewLine = null;
    target.viewBarLine = null;

    // Detaching each listener drops its reference to the activity before the view reference is
    // released.
    viewTarget.setOnClickListener(null);
    viewTarget = null;
    viewTarget0.setOnClickListener(null);
    viewTarget0 = null;
  }
}
