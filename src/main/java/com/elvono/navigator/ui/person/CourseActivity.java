/*
 * Hosts a CourseListFragment in the courseFr container under a back-navigating toolbar, and
 * finishes when a NoteRecord event arrives. Events are delivered only between registration in
 * onCreate and unregistration in onDestroy.
 */
package com.elvono.navigator.ui.person;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.fragment.course.list.CourseListFragment;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.NoteRecord;
import unnamed.ToolbarHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CourseActivity extends BaseActivity {

    private CourseListFragment listFragment;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mainToolbar)
    Toolbar mainToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public int initStatusBar() {
        return R.layout.activity_course;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        tvTitle.setText("我的课程");
        ToolbarHelper.setupBackNavigation(mainToolbar);
    }

    /**
     * Any NoteRecord posted to the default bus closes this screen on the main thread; the event's
     * fields are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassifyEvent(NoteRecord event) {
        finish();
    }

    @Override
    public void initListeners() {
        FragmentManager fm = getSupportFragmentManager();
        // A list already in the container, such as one the fragment manager restored after
        // recreation, is reused instead of adding a second one.
        Fragment existing = fm.findFragmentById(R.id.courseFr);
        if (existing instanceof CourseListFragment) {
            listFragment = (CourseListFragment) existing;
            return;
        }
        listFragment = new CourseListFragment();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment listDetail = listFragment;
        ft.add(R.id.courseFr, listDetail);
        // Allowing state loss lets the add go through even after state is saved, though such an
        // add can be dropped if the activity is later restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
