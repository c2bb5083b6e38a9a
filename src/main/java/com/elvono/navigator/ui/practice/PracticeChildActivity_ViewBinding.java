/*
 * Connects the practice activity's view fields to the views with matching ids under a root view,
 * and nulls them on unbind. Every field is looked up as a required view of the expected type.
 */
package com.elvono.navigator.ui.practice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvono.navigator.R;

import butterknife.internal.Utils;

public class PracticeChildActivity_ViewBinding implements Unbinder {
    public PracticeChildActivity target;

    @UiThread
    public PracticeChildActivity_ViewBinding(PracticeChildActivity target) {
        // The window's decor view serves as the root for finding the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PracticeChildActivity_ViewBinding(PracticeChildActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.mainTitle, "field 'mainTitle'", LinearLayout.class);
        target.rcyChildPractice = Utils.findRequiredViewAsType(source, R.id.rcy_child_practice, "field 'rcyChildPractice'", RecyclerView.class);
        target.childState = Utils.findRequiredViewAsType(source, R.id.childState, "field 'childState'", MultiStateView.class);
        target.childRef = Utils.findRequiredViewAsType(source, R.id.childRef, "field 'childRef'", SmartRefreshLayout.class);
    }

    /**
     * The stored target is cleared first, so calling this twice throws. Nulling the fields is why
     * the activity checks its state view for null before using it.
     */
    @Override
    @CallSuper
    public void unbind() {
        PracticeChildActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mainTitle = null;
        target.rcyChildPractice = null;
        target.childState = null;
        target.childRef = null;
    }
}
