/*
 * Wires CodeDownActivity's three view fields to the views found in its layout and clears them
 * again on unbind. It holds the activity only between construction and unbind.
 */
package com.elvono.navigator.ui.person.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.Utils;

public class CodeDownActivity_ViewBinding implements Unbinder {
  private CodeDownActivity target;

  @UiThread
  public CodeDownActivity_ViewBinding(CodeDownActivity target) {
    // Looks the views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeDownActivity_ViewBinding(CodeDownActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout mismatch fails here rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", Toolbar.class);
    target.ivCodeDown = Utils.findRequiredViewAsType(source, R.id.iv_code_down, "field 'ivCodeDown'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeDownActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mainToolbar = null;
    target.ivCodeDown = null;
  }
}
