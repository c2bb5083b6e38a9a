/*
 * Hosts the app's four main tabs (home, news, course and user fragments) in the single container
 * frag_home. It switches between them by hiding all of them and then showing or adding the chosen
 * one in one transaction. Fragments are created on first selection and kept in fields; after
 * recreation they are recovered from the fragment manager. The activity receives EventBus events
 * from onCreate until onDestroy: a login event restarts report loading, and a NoteRecord event
 * jumps back to the home tab. onTrainReport gathers the report lists into items and hands them to
 * a ReportLoadTask.
 */
package com.elvono.navigator.ui.home.home;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseFragmentActivity;
import com.elvono.navigator.bean.CheckBean;
import com.elvono.navigator.bean.TrainReportBean;
import com.elvono.navigator.fragment.NewsFragment;
import com.elvono.navigator.fragment.course.CourseFragment;
import com.elvono.navigator.fragment.home.HomeFragment;
import com.elvono.navigator.fragment.user.UserFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppSession;
import unnamed.LoginSuccessEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.ExerciseDb;
import unnamed.NewsPresenter;
import unnamed.NewsView;
import unnamed.NoteRecord;
import unnamed.NotificationPermissionHelper;
import unnamed.ReportLoadTask;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UpdateChecker;

public class HomeActivity extends BaseFragmentActivity implements NewsView {

    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.ll_news)
    LinearLayout llNews;
    @BindView(R.id.ll_course)
    LinearLayout llCourse;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;

    private HomeFragment homeFragment;
    private NewsFragment newsFragment;
    private CourseFragment courseFragment;
    private UserFragment userFragment;
    /**
     * Path of a "train" directory under the external storage root, passed to the update checker as
     * its app name; it is computed when the field is initialised.
     */
    private String trainDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "train";

    private NewsPresenter presenter;
    /**
     * Reused buffer of report entries, cleared and refilled on each onTrainReport.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Stays null unless loading was started in initData or by a login event; onTrainReport only
     * runs the task when it is non-null.
     */
    private ReportLoadTask countTask;

    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show it.
     */
    private long lastBackPressTime = 0;

    @Override
    public int initStatusBar() {
        return R.layout.activity_home;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Matched by the unregister in onDestroy; the @Subscribe methods below receive events only
        // between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the activity returns to the foreground, not only on first start.
        AppSession.checkTrialPeriod();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void initData() {
        // After a recreation the fragment manager has restored the tabs; they are taken over.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // These are separate ifs, so each restored fragment is tested against all four types.
            if (fragment instanceof HomeFragment) homeFragment = (HomeFragment) fragment;
            if (fragment instanceof NewsFragment) newsFragment = (NewsFragment) fragment;
            if (fragment instanceof CourseFragment) courseFragment = (CourseFragment) fragment;
            if (fragment instanceof UserFragment) userFragment = (UserFragment) fragment;
        }
        // Called after the recovery loop so that showFragment(0) shows a restored home fragment
        // rather than adding a second one.
        showHomeTab();
        presenter = new NewsPresenter(this, this);
        // The first task is created only when ExerciseDb reports no completed record and the user
        // is logged in; otherwise countTask stays null until a LoginSuccessEvent arrives.
        if (ExerciseDb.hasNoCompletedRecord() && AppSession.isLoggedIn()) {
            presenter.attachView(this);
            countTask = new ReportLoadTask(this);
        }

        new NotificationPermissionHelper.Builder()
                .setActivity(this)
                .build();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownReport(LoginSuccessEvent event) {
        // The Handler is created on the main thread because of ThreadMode.MAIN. After 300 ms, any
        // earlier countTask is cancelled and then replaced.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The previous task is cancelled before the field is overwritten, so no live task
                // is left without a reference.
                if (countTask != null) {
                    countTask.cancel(true);
                }
                presenter.attachView(HomeActivity.this);
                countTask = new ReportLoadTask(HomeActivity.this);
            }
        }, 300);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassifyEvent(NoteRecord record) {
        // Any NoteRecord event returns the UI to the home tab, whatever the record contains.
        showHomeTab();
    }

    private void showHomeTab() {
        showFragment(0);
        setSelectedTab(llHome);
    }

    @OnClick({R.id.ll_home, R.id.ll_news, R.id.ll_course, R.id.ll_mine})
    public void onViewClicked(View view) {
        // Each tab maps to a fixed index for showFragment: home 0, news 1, course 2, mine 3. Both
        // calls in a case must agree, or the shown fragment and the highlighted tab will differ.
        switch (view.getId()) {
            case R.id.ll_home:
                showFragment(0);
                setSelectedTab(llHome);
                break;
            case R.id.ll_news:
                showFragment(1);
                setSelectedTab(llNews);
                break;
            case R.id.ll_course:
                showFragment(2);
                setSelectedTab(llCourse);
                break;
            case R.id.ll_mine:
                showFragment(3);
                setSelectedTab(llMine);
                break;
            default:
                break;
        }
    }

    @Override
    public void initListeners() {
        new UpdateChecker.UpdateCheckerBuilder()
                .setAppName(trainDir)
                .setUrl("http://api.example/app-api/vn1/appUpdate/select")
                .setActivity(HomeActivity.this)
                .build();
    }

    private void showFragment(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Every existing fragment is hidden first, so after commit only the chosen one is visible;
        // an index outside 0 to 3 leaves all of them hidden.
        hideAllFragments(ft);
        switch (index) {
            case 0:
                if (homeFragment == null) {
                    // The first selection creates the fragment and adds it to the shared
                    // container; later selections only show it, so its state survives while it is
                    // hidden.
                    homeFragment = new HomeFragment();
                    ft.add(R.id.frag_home, homeFragment);
                } else {
                    ft.show(homeFragment);
                }
                break;
            case 1:
                if (newsFragment == null) {
                    newsFragment = new NewsFragment();
                    ft.add(R.id.frag_home, newsFragment);
                } else {
                    ft.show(newsFragment);
                }
                break;
            case 2:
                if (courseFragment == null) {
                    courseFragment = new CourseFragment();
                    ft.add(R.id.frag_home, courseFragment);
                } else {
                    ft.show(courseFragment);
                }
                break;
            case 3:
                if (userFragment == null) {
                    userFragment = new UserFragment();
                    ft.add(R.id.frag_home, userFragment);
                } else {
                    ft.show(userFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets this run even after the activity's state has been saved,
        // for example from a late event, but the change is lost if the activity is later restored.
        ft.commitAllowingStateLoss();
    }

    private void hideAllFragments(FragmentTransaction ft) {
        if (homeFragment != null)
            ft.hide(homeFragment);
        if (newsFragment != null)
            ft.hide(newsFragment);
        if (courseFragment != null)
            ft.hide(courseFragment);
        if (userFragment != null)
            ft.hide(userFragment);
    }

    private void setSelectedTab(LinearLayout rg) {
        // All four tabs are cleared before the chosen one is set, so exactly one tab is
        // highlighted.
        llHome.setSelected(false);
        llNews.setSelected(false);
        llCourse.setSelected(false);
        llMine.setSelected(false);
        rg.setSelected(true);
    }

    private void removeFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(fragment);
        transaction.commit();
    }

    @Override
    public void showBanner(CheckBean bean) {

    }

    @Override
    public void onMessage(String msg) {

    }

    @Override
    public void onRefreshDone() {

    }

    @Override
    public void onLoadDone() {

    }

    @Override
    public void onTrainReport(TrainReportBean bean) {
        // Null lists are skipped. Example: lists of 2, 3 and 1 entries under KEY_UNCER,
        // KEY_TRAINING_ITEM and KEY_FAVORITE give 6 items in that order, and setTotal(6).
        items.clear();
        TrainReportBean.DataBean report = bean.getData();
        if (report.getKEY_UNCER() != null)
            items.addAll(bean.getData().getKEY_UNCER());
        if (report.getKEY_TRAINING_ITEM() != null)
            items.addAll(report.getKEY_TRAINING_ITEM());
        if (report.getKEY_FAVORITE() != null)
            items.addAll(report.getKEY_FAVORITE());
        if (countTask != null) {
            // The total is given to the task before execute is called with the same list.
            countTask.setTotal(items.size());
            countTask.execute(items);
            countTask.setOnCompleteListener(new ReportLoadTask.OnCompleteListener() {
                @Override
                public void onComplete() {

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Marks the shared session as no longer valid once this activity is destroyed.
        AppSession.sessionValid = false;
        // A task that is already cancelled is left in the field; only one that is not yet
        // cancelled is cancelled and cleared.
        if (countTask != null && !countTask.isCancelled()) {
            countTask.cancel(true);
            countTask = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: the first press at time t shows the hint and records t. A press at t+1500
            // gives 1500 ≤ 2000 and finishes the activity. A press at t+2500 instead shows the
            // hint again and restarts the window.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                showToast("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else
                finish();
            // Back key-downs are consumed in both branches, so the default back handling never
            // runs for them.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
