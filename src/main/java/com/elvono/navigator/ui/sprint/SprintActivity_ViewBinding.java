/*
 * Binds SprintActivity's six view fields and its two click targets through ButterKnife. When only
 * the activity is given, the window's decor view is the root for every lookup. The start-test view
 * is both a field and a click target, so it is found once, cast to TextView for the field and kept
 * as view2. The history view is only a click target and is kept as view3. unbind nulls the fields
 * and removes both listeners, and a second call throws.
 */
package com.elvono.navigator.ui.sprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvono.navigator.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SprintActivity_ViewBinding implements Unbinder {
    private SprintActivity target;

    private View view2;
    private View view3;

    @UiThread
    public SprintActivity_ViewBinding(SprintActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SprintActivity_ViewBinding(final SprintActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", Toolbar.class);
        // The description string names both uses, so a missing view reports the field and the
        // method together.
        view = Utils.findRequiredView(source, R.id.tv_sprint_test, "field 'tvSprintTest' and method 'onViewClicked'");
        target.tvSprintTest = Utils.castView(view, R.id.tv_sprint_test, "field 'tvSprintTest'", TextView.class);
        view2 = view;
        // Clicks are debounced before reaching onViewClicked, so rapid repeat taps on the start
        // button are ignored until the listener re-enables.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivSprint = Utils.findRequiredViewAsType(source, R.id.iv_sprint, "field 'ivSprint'", ImageView.class);
        target.sprintState = Utils.findRequiredViewAsType(source, R.id.sprintState, "field 'sprintState'", MultiStateView.class);
        target.sprintRef = Utils.findRequiredViewAsType(source, R.id.sprintRef, "field 'sprintRef'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_sprint_his, "method 'onViewClicked'");
        view3 = view;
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
        SprintActivity target = this.target;
        // Nulling target first makes repeated unbind calls fail instead of clearing views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mainToolbar = null;
        target.tvSprintTest = null;
        target.ivSprint = null;
        target.sprintState = null;
        target.sprintRef = null;

        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
    }
}
