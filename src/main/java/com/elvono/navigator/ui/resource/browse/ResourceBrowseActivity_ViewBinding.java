/*
 * Connects ResourceBrowseActivity to its layout. It looks up five required views from the given
 * root and assigns them to the activity's fields. unbind nulls them again. No click listeners are
 * installed here, because the activity wires its own in initListeners and initViews.
 */
package com.elvono.navigator.ui.resource.browse;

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

public class ResourceBrowseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind so a repeated call can be detected.
   */
  public ResourceBrowseActivity target;

  @UiThread
  public ResourceBrowseActivity_ViewBinding(ResourceBrowseActivity target) {
    // The whole window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResourceBrowseActivity_ViewBinding(ResourceBrowseActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, so a layout that
    // lacks these ids fails during binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", FitTextView.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.mainTitle, "field 'mainTitle'", LinearLayout.class);
    target.browseList = Utils.findRequiredViewAsType(source, R.id.browseList, "field 'browseList'", RecyclerView.class);
    target.browseState = Utils.findRequiredViewAsType(source, R.id.browseState, "field 'browseState'", MultiStateView.class);
    target.browseRefresh = Utils.findRequiredViewAsType(source, R.id.browseRefresh, "field 'browseRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceBrowseActivity target = this.target;
    // A second unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared before the activity's fields are nulled.
    this.target = null;

    target.tvTitle = null;
    target.mainTitle = null;
    target.browseList = null;
    target.browseState = null;
    target.browseRefresh = null;
  }
}
