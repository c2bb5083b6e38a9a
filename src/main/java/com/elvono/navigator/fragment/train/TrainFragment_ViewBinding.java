/*
 * Binds the three views of TrainFragment's layout into its fields and clears them on unbind. The
 * constructor looks each view up by id with findRequiredViewAsType, which fails if a view is
 * missing or has another type. unbind sets the fields to null and may run only once per binding.
 */
package com.elvono.navigator.fragment.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvono.navigator.R;

import butterknife.internal.Utils;

public class TrainFragment_ViewBinding implements Unbinder {
    private TrainFragment target;

    @UiThread
    public TrainFragment_ViewBinding(TrainFragment target, View source) {
        this.target = target;
        target.recTrain = Utils.findRequiredViewAsType(source, R.id.rec_train, "field 'recTrain'", RecyclerView.class);
        target.trainRef = Utils.findRequiredViewAsType(source, R.id.trainRef, "field 'trainRef'", SmartRefreshLayout.class);
        target.trainStatus = Utils.findRequiredViewAsType(source, R.id.trainStatus, "field 'trainStatus'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrainFragment target = this.target;
        if (target == null) {
            // A second unbind reaches this line because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recTrain = null;
        target.trainRef = null;
        target.trainStatus = null;
    }
}
