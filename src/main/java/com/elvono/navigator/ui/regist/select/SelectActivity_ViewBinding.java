/*
 * Connects SelectActivity's annotated fields and its onViewClicked handler to the inflated layout
 * using ButterKnife's helpers. The one-argument constructor takes the window's decor view as the
 * search root and delegates to the two-argument one. That constructor looks up five views into the
 * activity's fields and wires four clickable views to onViewClicked. The four clickable views are
 * kept so unbind can remove their listeners; unbind also nulls the activity's fields and may run
 * only once.
 */
package com.elvono.navigator.ui.regist.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectActivity_ViewBinding implements Unbinder {
    private SelectActivity target;

    /**
     * Clickable views held so unbind can detach their listeners: view2 is Next, view3 is study,
     * view4 is worker and view5 is address.
     */
    private View view2;
    private View view3;
    private View view4;
    private View view5;

    @UiThread
    public SelectActivity_ViewBinding(SelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectActivity_ViewBinding(final SelectActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the id is missing from the layout or
        // the view has another type.
        target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
        target.tvWorker = Utils.findRequiredViewAsType(source, R.id.tv_worker, "field 'tvWorker'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.recSchool = Utils.findRequiredViewAsType(source, R.id.rec_school, "field 'recSchool'", RecyclerView.class);
        target.recWorker = Utils.findRequiredViewAsType(source, R.id.rec_worker, "field 'recWorker'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        view2 = view;
        // DebouncingOnClickListener ignores repeated taps that arrive before it re-enables, so a
        // rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_study, "method 'onViewClicked'");
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_worker, "method 'onViewClicked'");
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.alAddress, "method 'onViewClicked'");
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectActivity target = this.target;
        // Clearing target first makes a second unbind fail with IllegalStateException instead of
        // touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStudy = null;
        target.tvWorker = null;
        target.tvAddress = null;
        target.recSchool = null;
        target.recWorker = null;

        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
    }
}
