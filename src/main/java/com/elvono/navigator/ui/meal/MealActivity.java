/*
 * Course category screen. If the user is logged in it asks MealPresenter for categories. It then
 * builds one tab per category and a ViewPager of MealFragmentAdapter pages, opening on the
 * category whose cid matches AppSession.getParentId. A MultiStateView shows loading, content,
 * empty or error states. Tapping the error view opens LoginActivity; tapping the empty view
 * retries. The activity registers on the EventBus in onCreate and unregisters in onDestroy. A
 * CountHolder event switches the visible page, and the ivMore button opens CourseMoreActivity with
 * the categories and the current page.
 */
package com.elvono.navigator.ui.meal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.MealFragmentAdapter;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.BuyMoneyBean;
import com.elvono.navigator.bean.MealBean;
import com.elvono.navigator.ui.buy.newbuy.CourseMoreActivity;
import com.elvono.navigator.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppSession;
import unnamed.CountHolder;
import org.greenrobot.eventbus.EventBus;
import unnamed.MealPresenter;
import unnamed.MealView;
import unnamed.OnRefreshListener;
import unnamed.RefreshLayout;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToolbarHelper;

public class MealActivity extends BaseActivity implements
        MealView {

    private MealPresenter presenter;
    /**
     * Stays null until a successful load; onViewClicked checks for that before using it.
     */
    private List<MealBean.DataBean.CategorysBean> categories;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mainToolbar)
    Toolbar mainToolbar;
    @BindView(R.id.courseTab)
    TabLayout courseTab;
    @BindView(R.id.view_classify)
    ViewPager viewClassify;
    @BindView(R.id.courseStatus)
    MultiStateView courseStatus;
    @BindView(R.id.courseRef)
    SmartRefreshLayout courseRef;


    /**
     * initViews replaces this with the "intentTag" extra, which is null when the extra is absent.
     * The value is passed unchanged to MealFragmentAdapter.
     */
    private String intentTag = "";

    @Override
    public int initStatusBar() {
        return R.layout.activity_classify;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must happen before onCourseEvent can receive CountHolder events; it is
        // undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews() {
        intentTag = getIntent().getStringExtra("intentTag");
    }

    @Override
    public void initData() {
        tvTitle.setText("选择课程");
        ToolbarHelper.setupBackNavigation(mainToolbar);
        presenter = new MealPresenter(this, this);
    }

    @Override
    public void initListeners() {
        // The first load starts here, so it runs before the refresh listener is attached.
        loadData();
        courseRef.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();

            }
        });

        // ERROR is shown both when logged out (loadData) and on a failed request (showError). A
        // tap on it opens LoginActivity in either case.
        courseStatus.getView(MultiStateView.ViewState.ERROR).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MealActivity.this.startActivity(new Intent(MealActivity.this, LoginActivity.class));

            }
        });

        courseStatus.getView(MultiStateView.ViewState.EMPTY).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });

        viewClassify.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tracked only so ivMore can tell CourseMoreActivity which page is showing.
                currentPage = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void loadData() {
        if (AppSession.isLoggedIn()) {
            presenter.loadCourses(this);
            // The LOADING state is set after the request is started. onCoursesLoaded or showError
            // later replaces it.
            courseStatus.setViewState(MultiStateView.ViewState.LOADING);
        } else {
            // Ends the pull-to-refresh animation, because no request will come back to end it.
            courseRef.finishRefresh();
            courseStatus.setViewState(MultiStateView.ViewState.ERROR);
        }

    }

    private int currentPage = 0;
    /**
     * Not reset between loads. If no category matches on a later load, the index from the previous
     * load, or 0 at first, is used.
     */
    private int selectedIndex = 0;

    @Override
    public void onCoursesLoaded(MealBean data) {
        if (data != null) {
            if (courseStatus != null) {
                courseStatus.setViewState(MultiStateView.ViewState.CONTENT);
            }
            // Assumes getData() is non-null whenever data is; only data itself is null-checked.
            categories = data.getData().getCategorys();
            for (int i = 0; i < categories.size(); i++) {
                MealBean.DataBean.CategorysBean cate = categories.get(i);


                // The last matching category wins. Example: cids [5, 9, 12] with parent id 9 give
                // selectedIndex 1.
                if (cate.getCid() == AppSession.getParentId()) {
                    selectedIndex = i;
                }
                if (courseTab != null) {
                    courseTab.addTab(courseTab.newTab()
                            .setText(cate.getCname()));
                }


            }

            if (viewClassify != null) {
                // A new adapter is built on every load, with the full category list and the intent
                // tag.
                viewClassify.setAdapter(new MealFragmentAdapter(getSupportFragmentManager(), categories, intentTag));
            }
            if (courseTab != null) {
                // Links the tab strip to the pager, so selecting a tab and swiping stay in step.
                courseTab.setupWithViewPager(viewClassify);
            }

            if (viewClassify != null) {
                // Must follow setAdapter; before that the pager has no pages to select.
                viewClassify.setCurrentItem(selectedIndex);
            }
        } else {
            if (courseStatus != null) {
                courseStatus.setViewState(MultiStateView.ViewState.EMPTY);
            }

        }


    }

    @Override
    public void onBuyMoneyLoaded(BuyMoneyBean data) {

    }

    @OnClick(R.id.ivMore)
    public void onViewClicked() {
        if (categories != null && categories.size() > 0) {
            // The raw cast requires the list from getCategorys to be an ArrayList at runtime.
            // currentPage is the last page reported by the page-change listener.
            CourseMoreActivity.start(this, (ArrayList) categories, currentPage);
        } else {
            ToastUtils.show("没有数据请刷新数据");
        }

    }


    /**
     * MAIN delivery lets the pager be changed directly from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseEvent(CountHolder eventData) {
        if (viewClassify != null) {
            // The event's count is used directly as a page index.
            viewClassify.setCurrentItem(eventData.getCount());
        }

    }

    @Override
    public void showLoading() {
        if (courseStatus != null) {
            courseStatus.setViewState(MultiStateView.ViewState.LOADING);
        }

    }

    @Override
    public void hideLoading() {
        // Only stops the refresh animation. The state view is left for onCoursesLoaded or
        // showError to set.
        if (courseRef != null) {
            courseRef.finishRefresh();
        }

    }

    @Override
    public void showError(String errorMsg) {
        if (courseStatus != null) {
            courseStatus.setViewState(MultiStateView.ViewState.ERROR);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
