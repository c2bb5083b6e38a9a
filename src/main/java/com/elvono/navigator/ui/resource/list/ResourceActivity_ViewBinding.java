/*
 * Connects ResourceActivity's layout to its fields and click handling. The constructor looks up
 * each required view in the given root and casts it into the matching activity field. For the five
 * clickable rows it also installs a debouncing listener that routes to activity.onViewClicked, and
 * keeps each row view in this object so unbind can detach the listeners later. Construction must
 * happen after the layout exists. unbind may run only once; it nulls the activity's fields and
 * removes the listeners.
 */
package com.elvono.navigator.ui.resource.list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvono.navigator.R;
import com.elvono.navigator.widget.FitTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResourceActivity_ViewBinding implements Unbinder {
    public ResourceActivity activity;
    /**
     * Row views held only so unbind can remove their click listeners; apart from llClassify, the
     * activity has no field for these rows.
     */
    public View classifyView;
    public View postView;
    public View courseView;
    public View collectView;
    public View browseView;

    @UiThread
    public ResourceActivity_ViewBinding(ResourceActivity activity) {
        // Uses the window's decor view as the root, so the content view must already be set or the
        // required lookups fail.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ResourceActivity_ViewBinding(ResourceActivity activity, View source) {
        this.activity = activity;
        // Each lookup throws if the id is missing or the view is not of the stated class; the
        // quoted string only names the target in that error.
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", FitTextView.class);
        activity.mainTitle = Utils.findRequiredViewAsType(source, R.id.mainTitle, "field 'mainTitle'", LinearLayout.class);
        activity.tvPost = Utils.findRequiredViewAsType(source, R.id.tvPost, "field 'tvPost'", TextView.class);
        activity.ivPost = Utils.findRequiredViewAsType(source, R.id.ivPost, "field 'ivPost'", ImageView.class);
        activity.tvClassify = Utils.findRequiredViewAsType(source, R.id.tvClassify, "field 'tvClassify'", TextView.class);
        activity.ivClassify = Utils.findRequiredViewAsType(source, R.id.ivClassify, "field 'ivClassify'", ImageView.class);
        activity.tvCourse = Utils.findRequiredViewAsType(source, R.id.tvCourse, "field 'tvCourse'", TextView.class);
        activity.ivCourse = Utils.findRequiredViewAsType(source, R.id.ivCourse, "field 'ivCourse'", ImageView.class);
        activity.resourceList = Utils.findRequiredViewAsType(source, R.id.resourceList, "field 'resourceList'", RecyclerView.class);
        activity.resourceRefresh = Utils.findRequiredViewAsType(source, R.id.resourceRefresh, "field 'resourceRefresh'", SmartRefreshLayout.class);
        activity.resourceMulti = Utils.findRequiredViewAsType(source, R.id.resourceMulti, "field 'resourceMulti'", MultiStateView.class);
        activity.resourceContent = Utils.findRequiredViewAsType(source, R.id.resourceContent, "field 'resourceContent'", FrameLayout.class);
        // llClassify is both a field and a click target, so it is found once untyped, cast for the
        // field, and then reused for the listener.
        View view = Utils.findRequiredView(source, R.id.llClassify, "field 'llClassify' and method 'onViewClicked'");
        activity.llClassify = Utils.castView(view, R.id.llClassify, "field 'llClassify'", RelativeLayout.class);
        classifyView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so quick taps on these rows do not
        // trigger onViewClicked several times in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        // The other four rows have no activity field and only route clicks; all five share one
        // handler, which receives the clicked view to tell them apart.
        view = Utils.findRequiredView(source, R.id.llPost, "method 'onViewClicked'");
        postView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.llCourse, "method 'onViewClicked'");
        courseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.llResourceCollect, "method 'onViewClicked'");
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.llResourceBrowse, "method 'onViewClicked'");
        browseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the reference first so the check and the clearing use one value; a second unbind
        // finds it null and throws.
        ResourceActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the binding counts as spent even if a later step throws.
        this.activity = null;
        activity.tvTitle = null;
        activity.mainTitle = null;
        activity.tvPost = null;
        activity.ivPost = null;
        activity.tvClassify = null;
        activity.ivClassify = null;
        activity.tvCourse = null;
        activity.ivCourse = null;
        activity.resourceList = null;
        activity.resourceRefresh = null;
        activity.resourceMulti = null;
        activity.resourceContent = null;
        activity.llClassify = null;

        // Removes the anonymous handlers, which capture the activity, so the views stop holding a
        // reference to it.
        classifyView.setOnClickListener(null);
        classifyView = null;
        postView.setOnClickListener(null);
        postView = null;
        courseView.setOnClickListener(null);
        courseView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        browseView.setOnClickListener(null);
        browseView = null;
    }
}
