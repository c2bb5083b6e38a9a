/*
 * Finds the title, toolbar and chapter list of ListenerSpeakActivity by id under a root view and
 * assigns them to its fields. unbind nulls the same three fields. All lookups are optional, so a
 * layout missing an id leaves that field null.
 */
package com.elvono.navigator.ui.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.Utils;

public class ListenerSpeakActivity_ViewBinding implements Unbinder {
  private ListenerSpeakActivity target;

  @UiThread
  public ListenerSpeakActivity_ViewBinding(ListenerSpeakActivity target) {
    // Uses the window's decor view as the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListenerSpeakActivity_ViewBinding(ListenerSpeakActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainToolbar = Utils.findOptionalViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", Toolbar.class);
    target.rcyPractice = Utils.findOptionalViewAsType(source, R.id.rcy_practice, "field 'rcyPractice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListenerSpeakActivity target = this.target;
    // unbind may be called once. The first call nulls target, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mainToolbar = null;
    target.rcyPractice = null;
  }
}
