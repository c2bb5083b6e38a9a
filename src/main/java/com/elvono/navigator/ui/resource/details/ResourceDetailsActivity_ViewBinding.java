/*
 * Binds the activity's view fields and click handlers, finding each view by id under a root view
 * and failing at once if a required one is missing. The three clickable views each get a
 * DebouncingOnClickListener that forwards to onViewClicked, and they are kept in fields so that
 * unbind can detach them. unbind clears the target's view fields and the listeners, and it may run
 * only once.
 */
package com.elvono.navigator.ui.resource.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;

import butterknife.Unbinder;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvono.navigator.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResourceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The target is cleared by unbind, and a null here marks the bindings as already cleared.
   */
  public ResourceDetailsActivity target;

  /**
   * These are kept only so that unbind can remove their click listeners.
   */
  public View addCollectView;
  public View lookView;
  public View backView;

  @UiThread
  public ResourceDetailsActivity_ViewBinding(ResourceDetailsActivity target) {
    // The window's decor view is used as the root, so the activity's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResourceDetailsActivity_ViewBinding(final ResourceDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the string names
    // the field in that error message.
    target.resourceRefresh = Utils.findRequiredViewAsType(source, R.id.resourceRefresh, "field 'resourceRefresh'", SmartRefreshLayout.class);
    target.resourceState = Utils.findRequiredViewAsType(source, R.id.resourceState, "field 'resourceState'", MultiStateView.class);
    target.resourceScroll = Utils.findRequiredViewAsType(source, R.id.resourceScroll, "field 'resourceScroll'", NestedScrollView.class);
    target.ivDetailImage = Utils.findRequiredViewAsType(source, R.id.ivDetailImage, "field 'ivDetailImage'", ImageView.class);
    target.tvDetailFlag = Utils.findRequiredViewAsType(source, R.id.tvDetailFlag, "field 'tvDetailFlag'", TextView.class);
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tvDetailTitle, "field 'tvDetailTitle'", TextView.class);
    target.tvDetailSubTitle = Utils.findRequiredViewAsType(source, R.id.tvDetailSubTitle, "field 'tvDetailSubTitle'", TextView.class);
    target.tvDetailBrowseNum = Utils.findRequiredViewAsType(source, R.id.tvDetailBrowseNum, "field 'tvDetailBrowseNum'", TextView.class);
    target.tvDetailAmount = Utils.findRequiredViewAsType(source, R.id.tvDetailAmount, "field 'tvDetailAmount'", TextView.class);
    target.tvDetailAgainAmount = Utils.findRequiredViewAsType(source, R.id.tvDetailAgainAmount, "field 'tvDetailAgainAmount'", TextView.class);
    target.llDetailKey = Utils.findRequiredViewAsType(source, R.id.llDetailKey, "field 'llDetailKey'", LinearLayout.class);
    // tvDetailAddCollect is both a field and a click target, so it is found once as a plain View,
    // then cast for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.tvDetailAddCollect, "field 'tvDetailAddCollect' and method 'onViewClicked'");
    target.tvDetailAddCollect = Utils.castView(view, R.id.tvDetailAddCollect, "field 'tvDetailAddCollect'", TextView.class);
    addCollectView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, then forwards to
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.ivDetail, "field 'ivDetail'", ImageView.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.webContent, "field 'webContent'", LinearLayout.class);
    // viewBar is bound as a plain View, since the activity only changes its alpha.
    target.viewBar = Utils.findRequiredView(source, R.id.viewBar, "field 'viewBar'");
    // tvDetailLook and ivDetailBack have no fields in the activity; they are bound only as click
    // targets.
    view = Utils.findRequiredView(source, R.id.tvDetailLook, "method 'onViewClicked'");
    lookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDetailBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceDetailsActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the activity's null checks, as in showDetail and finishRefresh,
    // respond to after unbinding.
    target.resourceRefresh = null;
    target.resourceState = null;
    target.resourceScroll = null;
    target.ivDetailImage = null;
    target.tvDetailFlag = null;
    target.tvDetailTitle = null;
    target.tvDetailSubTitle = null;
    target.tvDetailBrowseNum = null;
    target.tvDetailAmount = null;
    target.tvDetailAgainAmount = null;
    target.llDetailKey = null;
    target.tvDetailAddCollect = null;
    target.tvDetail = null;
    target.ivDetail = null;
    target.webContent = null;
    target.viewBar = null;

    // The listeners are removed so that these views stop holding anonymous listeners that
    // reference the target.
    addCollectView.setOnClickListener(null);
    addCollectView = null;
    lookView.setOnClickListener(null);
    lookView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
