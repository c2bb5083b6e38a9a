/*
 * Connects TrainActivity's annotated view fields to the views in its layout and releases them
 * again. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root, casting each found view to its field's type. unbind
 * clears the fields and may be called only once per binding.
 */
package com.elvono.navigator.ui.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.Utils;

@SuppressWarnings("all")
public class TrainActivity_ViewBinding implements Unbinder {
    private TrainActivity target;

    @UiThread public TrainActivity_ViewBinding(TrainActivity target) {
        // Starting from the decor view lets the lookups reach every view in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread public TrainActivity_ViewBinding(TrainActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing under source or the
        // view is not of the requested type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", Toolbar.class);
        target.rgTrain = Utils.findRequiredViewAsType(source, R.id.rg_train, "field 'rgTrain'", RadioGroup.class);
        target.rbTrainLeft = Utils.findRequiredViewAsType(source, R.id.rg_train_no, "field 'rbTrainLeft'", RadioButton.class);
        target.rbTrainRight = Utils.findRequiredViewAsType(source, R.id.rg_train_yes, "field 'rbTrainRight'", RadioButton.class);
        target.viewTest = Utils.findRequiredViewAsType(source, R.id.view_test, "field 'viewTest'", ViewPager.class);
    }

    @Override
    @CallSuper public void unbind() {
        TrainActivity target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mainToolbar = null;
        target.rgTrain = null;
        target.rbTrainLeft = null;
        target.rbTrainRight = null;
        target.viewTest = null;
    }
}
