/*
 * Connects MockActivity to its inflated layout. It looks up each required view by id and assigns
 * it to the matching field of the activity. It also routes taps on the start button to
 * onViewClicked. unbind reverses this: it nulls the fields and detaches the click listener, and it
 * may be called only once.
 */
package com.elvono.navigator.ui.question.mock;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.elvono.navigator.R;
import com.elvono.navigator.view.XCRoundImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MockActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is how a second unbind is detected.
   */
  public MockActivity target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  public View startView;

  @UiThread
  public MockActivity_ViewBinding(MockActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MockActivity_ViewBinding(final MockActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so a layout change fails here and not later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.mainTitle, "field 'mainTitle'", LinearLayout.class);
    target.tvZhiWei = Utils.findRequiredViewAsType(source, R.id.tv_zhi_wei, "field 'tvZhiWei'", TextView.class);
    target.tvKeMu = Utils.findRequiredViewAsType(source, R.id.tv_ke_mu, "field 'tvKeMu'", TextView.class);
    target.tvExNum = Utils.findRequiredViewAsType(source, R.id.tv_ex_num, "field 'tvExNum'", TextView.class);
    target.tvExTime = Utils.findRequiredViewAsType(source, R.id.tv_ex_time, "field 'tvExTime'", TextView.class);
    target.tvHeGe = Utils.findRequiredViewAsType(source, R.id.tv_he_ge, "field 'tvHeGe'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_ex_head, "field 'tvHead'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_ex_head, "field 'ivHead'", XCRoundImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_ex_start, "method 'onViewClicked'");
    startView = view;
    // The debouncing listener ignores further taps until its re-enable has been posted to the main
    // thread, so a quick double tap calls onViewClicked only once.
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
    MockActivity target = this.target;
    // Calling unbind twice fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, and only then clears the activity's fields.
    this.target = null;

    target.tvTitle = null;
    target.mainTitle = null;
    target.tvZhiWei = null;
    target.tvKeMu = null;
    target.tvExNum = null;
    target.tvExTime = null;
    target.tvHeGe = null;
    target.tvHead = null;
    target.ivHead = null;

    // Removing the listener releases the anonymous listener that holds the activity.
    startView.setOnClickListener(null);
    startView = null;
  }
}
