/*
 * Connects the activity's view fields to the views with matching ids under a root view, and clears
 * them again on unbind. Both constructors need these views to be present.
 */
package com.elvono.navigator.ui.person.property;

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

public class RegisterDetailsActivity_ViewBinding implements Unbinder {
    public RegisterDetailsActivity target;

    @UiThread
    public RegisterDetailsActivity_ViewBinding(RegisterDetailsActivity target) {
        // Uses the window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterDetailsActivity_ViewBinding(RegisterDetailsActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", FitTextView.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.mainTitle, "field 'mainTitle'", LinearLayout.class);
        target.myRefresh = Utils.findRequiredViewAsType(source, R.id.myRefresh, "field 'myRefresh'", SmartRefreshLayout.class);
        target.myRecycler = Utils.findRequiredViewAsType(source, R.id.myRecycler, "field 'myRecycler'", RecyclerView.class);
        target.myDetails = Utils.findRequiredViewAsType(source, R.id.myDetails, "field 'myDetails'", MultiStateView.class);
    }

    /**
     * Clears the stored target first, so a second call throws instead of running again. The
     * activity's fields are nulled, which is why its callbacks check views for null.
     */
    @Override
    @CallSuper
    public void unbind() {
        RegisterDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mainTitle = null;
        target.myRefresh = null;
        target.myRecycler = null;
        target.myDetails = null;
    }
}
