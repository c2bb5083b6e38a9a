/*
 * Connects JoinAndChatActivity to its layout. The title text, toolbar and group RecyclerView are
 * looked up by id and assigned to the activity's fields, and unbind nulls them again. No click
 * listeners are wired here.
 */
package com.elvono.navigator.ui.home.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.Utils;

public class JoinAndChatActivity_ViewBinding implements Unbinder {
  private JoinAndChatActivity target;

  @UiThread
  public JoinAndChatActivity_ViewBinding(JoinAndChatActivity target) {
    // The window's decor view serves as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinAndChatActivity_ViewBinding(JoinAndChatActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the field name when the id is missing or the view has
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", Toolbar.class);
    target.recGroup = Utils.findRequiredViewAsType(source, R.id.rec_group, "field 'recGroup'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinAndChatActivity target = this.target;
    // unbind may run only once, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mainToolbar = null;
    target.recGroup = null;
  }
}
