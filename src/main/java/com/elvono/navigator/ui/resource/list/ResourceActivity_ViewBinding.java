package com.elvono.navigator.ui.resource.list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvono.navigator.R;
import com.elvono.navigator.widget.FitTextView;

import unnamed.ClickListener;
import unnamed.ViewFinder;

/**
 * Binds ResourceActivity's views to its fields and sends clicks on five views to onViewClicked.
 * unbind undoes every assignment made here.
 */
public class ResourceActivity_ViewBinding implements Unbinder {
    public ResourceActivity activity;
    /**
     * The click views are kept only so unbind can detach their listeners.
     */
    public View classifyView;
    public View postView;
    public View courseView;
    public View collectView;
    public View browseView;

    @UiThread
    public ResourceActivity_ViewBinding(ResourceActivity activity) {
        // Searches the whole window, so it must run after the activity's content view is set;
        // otherwise the required lookups fail.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ResourceActivity_ViewBinding(ResourceActivity activity, View source) {
        this.activity = activity;
        activity.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", FitTextView.class);
        activity.mainTitle = ViewFinder.findRequiredViewAsType(source, R.id.mainTitle, "field 'mainTitle'", LinearLayout.class);
        activity.tvPost = ViewFinder.findRequiredViewAsType(source, R.id.tvPost, "field 'tvPost'", TextView.class);
        activity.ivPost = ViewFinder.findRequiredViewAsType(source, R.id.ivPost, "field 'ivPost'", ImageView.class);
        activity.tvClassify = ViewFinder.findRequiredViewAsType(source, R.id.tvClassify, "field 'tvClassify'", TextView.class);
        activity.ivClassify = ViewFinder.findRequiredViewAsType(source, R.id.ivClassify, "field 'ivClassify'", ImageView.class);
        activity.tvCourse = ViewFinder.findRequiredViewAsType(source, R.id.tvCourse, "field 'tvCourse'", TextView.class);
        activity.ivCourse = ViewFinder.findRequiredViewAsType(source, R.id.ivCourse, "field 'ivCourse'", ImageView.class);
        activity.resourceList = ViewFinder.findRequiredViewAsType(source, R.id.resourceList, "field 'resourceList'", RecyclerView.class);
        activity.resourceRefresh = ViewFinder.findRequiredViewAsType(source, R.id.resourceRefresh, "field 'resourceRefresh'", SmartRefreshLayout.class);
        activity.resourceMulti = ViewFinder.findRequiredViewAsType(source, R.id.resourceMulti, "field 'resourceMulti'", MultiStateView.class);
        activity.resourceContent = ViewFinder.findRequiredViewAsType(source, R.id.resourceContent, "field 'resourceContent'", FrameLayout.class);
        // llClassify is both a field and a click target, so it is found once as a plain View and
        // then cast, using one lookup for both.
        View view = ViewFinder.findRequiredView(source, R.id.llClassify, "field 'llClassify' and method 'onViewClicked'");
        activity.llClassify = ViewFinder.castView(view, R.id.llClassify, "field 'llClassify'", RelativeLayout.class);
        classifyView = view;
        // All five listeners call the same onViewClicked, which has to tell them apart by the
        // clicked view's id.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        // The other four click targets are not stored on the activity; only this binding holds
        // them.
        view = ViewFinder.findRequiredView(source, R.id.llPost, "method 'onViewClicked'");
        postView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.llCourse, "method 'onViewClicked'");
        courseView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.llResourceCollect, "method 'onViewClicked'");
        collectView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.llResourceBrowse, "method 'onViewClicked'");
        browseView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResourceActivity activity = this.activity;
        // A second unbind throws instead of silently doing nothing.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later unbind call fails the check above.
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

        // Listeners are detached as well as dropped, because each anonymous listener holds the
        // activity and would keep it reachable through the view.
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
