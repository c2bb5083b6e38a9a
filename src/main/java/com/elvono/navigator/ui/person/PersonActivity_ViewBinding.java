/*
 * Connects a PersonActivity to its layout with ButterKnife. The constructor looks up seven views
 * by id and stores them in the activity's fields. It also finds seven clickable rows and gives
 * each a debouncing listener that forwards the click to target.onViewClicked. The clickable views
 * are kept in this object's own fields so that unbind can detach their listeners later. unbind may
 * run only once, after construction; it nulls the activity's fields and removes every listener, so
 * the views no longer reference the activity.
 */
package com.elvono.navigator.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private PersonActivity target;
    private View headerLayout;
    private View nameLayout;
    private View phoneLayout;
    private View areaLayout;
    private View schoolLayout;
    private View wordLayout;
    private View outView;

    @UiThread
    public PersonActivity_ViewBinding(PersonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonActivity_ViewBinding(final PersonActivity target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the field if the id is absent from
        // source or the view has another type, so a layout change fails here rather than later
        // through a null field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'toolbar'", Toolbar.class);
        target.ivPersonImage = Utils.findRequiredViewAsType(source, R.id.iv_person_image, "field 'ivPersonImage'", ImageView.class);
        target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
        target.tvPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_person_phone, "field 'tvPersonPhone'", TextView.class);
        target.tvPersonArea = Utils.findRequiredViewAsType(source, R.id.tv_person_area, "field 'tvPersonArea'", TextView.class);
        target.tvPersonSchool = Utils.findRequiredViewAsType(source, R.id.tv_person_school, "field 'tvPersonSchool'", TextView.class);
        headerLayout = Utils.findRequiredView(source, R.id.rl_person_header, "method 'onViewClicked'");
        // DebouncingOnClickListener drops rapid repeat clicks; all seven rows funnel into the same
        // onViewClicked, which receives the clicked view so it can tell the rows apart by id.
        headerLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        nameLayout = Utils.findRequiredView(source, R.id.rl_person_name, "method 'onViewClicked'");
        nameLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        phoneLayout = Utils.findRequiredView(source, R.id.rl_person_phone, "method 'onViewClicked'");
        phoneLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        areaLayout = Utils.findRequiredView(source, R.id.rl_person_area, "method 'onViewClicked'");
        areaLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        schoolLayout = Utils.findRequiredView(source, R.id.rl_person_school, "method 'onViewClicked'");
        schoolLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        wordLayout = Utils.findRequiredView(source, R.id.rl_person_word, "method 'onViewClicked'");
        wordLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        outView = Utils.findRequiredView(source, R.id.tv_person_out, "method 'onViewClicked'");
        outView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonActivity target = this.target;
        // A second call throws instead of quietly succeeding, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.toolbar = null;
        target.ivPersonImage = null;
        target.tvPersonName = null;
        target.tvPersonPhone = null;
        target.tvPersonArea = null;
        target.tvPersonSchool = null;

        // Each anonymous listener captures target, so removing it breaks the reference from the
        // view back to the activity.
        headerLayout.setOnClickListener(null);
        headerLayout = null;
        nameLayout.setOnClickListener(null);
        nameLayout = null;
        phoneLayout.setOnClickListener(null);
        phoneLayout = null;
        areaLayout.setOnClickListener(null);
        areaLayout = null;
        schoolLayout.setOnClickListener(null);
        schoolLayout = null;
        wordLayout.setOnClickListener(null);
        wordLayout = null;
        outView.setOnClickListener(null);
        outView = null;
    }
}
