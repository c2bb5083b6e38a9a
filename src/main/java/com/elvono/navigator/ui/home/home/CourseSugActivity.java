/*
 * Shows a course description received in the "describe" Intent extra, under a toolbar that has a
 * fixed title and back navigation.
 */
package com.elvono.navigator.ui.home.home;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;

import unnamed.ToolbarHelper;

public class CourseSugActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mainToolbar)
    Toolbar mainToolbar;
    @BindView(R.id.tv_course_sug)
    TextView tvCourseSug;

    private String describe = "";

    @Override
    public int initStatusBar() {
        return R.layout.activity_course_sug;
    }

    @Override
    public void initViews() {
        // Null if the launching intent carries no "describe" extra.
        describe = getIntent().getStringExtra("describe");
    }

    @Override
    public void initData() {
        tvTitle.setText("课程介绍");
        ToolbarHelper.setupBackNavigation(mainToolbar);
    }

    @Override
    public void initListeners() {
        // Sets the text from the field filled in initViews, so it shows whatever that field held
        // when this method ran.
        tvCourseSug.setText(describe);
    }
}
