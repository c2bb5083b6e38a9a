/*
 * Connects ResourceCollectActivity to the same browse layout that the history screen uses. It
 * looks up its title, header, list, state view and refresh layout by id and assigns them to the
 * activity's fields. unbind nulls them once. All listeners are set by the activity itself, so
 * there is nothing to detach here.
 */
package com.elvono.navigator.ui.resource.collect;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvono.navigator.R;
import com.elvono.navigator.widget.FitTextView;

import butterknife.internal.Utils;

public class ResourceCollectActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as already cleared.
   */
  public ResourceCollectActivity target;

  @UiThread
  public ResourceCollectActivity_ViewBinding(ResourceCollectActivity target) {
    // Lookups start from the window's decor view, so they cover the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResourceCollectActivity_ViewBinding(ResourceCollectActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, with the field name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", FitTextView.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.mainTitle, "field 'mainTitle'", LinearLayout.class);
    target.browseList = Utils.findRequiredViewAsType(source, R.id.browseList, "field 'browseList'", RecyclerView.class);
    target.browseState = Utils.findRequiredViewAsType(source, R.id.browseState, "field 'browseState'", MultiStateView.class);
    target.browseRefresh = Utils.findRequiredViewAsType(source, R.id.browseRefresh, "field 'browseRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceCollectActivity target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled.
    this.target = null;

    target.tvTitle = null;
    target.mainTitle = null;
    target.browseList = null;
    target.browseState = null;
    target.browseRefresh = null;
  }
}
