/*
 * Hosts CourseBuyFragment for a course id passed in the intent. Id 0, which is also the default
 * when the extra is absent, titles the screen as a purchase; any other id titles it as a
 * redemption. The activity listens on the default EventBus from onCreate until onDestroy. When a
 * ToggleHolder with enabled set arrives, it shows a success toast, opens CourseActivity and
 * finishes.
 */
package com.elvono.navigator.ui.buy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseFragmentActivity;
import com.elvono.navigator.fragment.course.buy.CourseBuyFragment;
import com.elvono.navigator.ui.person.CourseActivity;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ToggleHolder;
import unnamed.ToolbarHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 购买或兑换课程
 */
public class BuyCourseActivity extends BaseFragmentActivity {

    private static String EXTRA_KEY = "PRAMS";

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mainToolbar)
    Toolbar mainToolbar;
    private CourseBuyFragment courseBuyFragment;
    private long courseId;

    public static void start(Activity activity, long courseId) {
        Intent intent = new Intent(activity, BuyCourseActivity.class);
        intent.putExtra(EXTRA_KEY, courseId);
        activity.startActivity(intent);
    }

    @Override
    public int initStatusBar() {
        return R.layout.activity_course;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews() {
        courseId = getIntent().getLongExtra(EXTRA_KEY, 0L);
    }

    @Override
    public void initData() {
        if (courseId == 0L) {
            tvTitle.setText("购买课程");
        } else {
            tvTitle.setText("兑换课程");
        }
        ToolbarHelper.setupBackNavigation(mainToolbar);
    }

    @Override
    public void initListeners() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // A CourseBuyFragment already in courseFr is reused instead of adding a second copy on
        // top. This covers one restored by the FragmentManager after the activity is recreated.
        if (supportFragmentManager.findFragmentById(R.id.courseFr) instanceof CourseBuyFragment) {
            courseBuyFragment = (CourseBuyFragment) supportFragmentManager.findFragmentById(R.id.courseFr);
            return;
        }
        courseBuyFragment = CourseBuyFragment.newInstance(courseId);
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(R.id.courseFr, courseBuyFragment);
        // commitAllowingStateLoss does not throw if the activity state has already been saved, but
        // this add may then be lost when that state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExchangeEvent(ToggleHolder holder) {
        // Events with enabled false are ignored. ThreadMode.MAIN delivers on the main thread, so
        // starting an activity here is allowed.
        if (holder.getEnabled()) {
            ToastUtils.show("兑换成功");
            startActivity(new Intent(this, CourseActivity.class));
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering releases EventBus's reference to this activity and stops events from
        // reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
