/*
 * Home screen fragment that shows the chosen course category, a banner carousel, an eight-icon
 * grid and shortcut buttons, and sends each tap to a screen once login and a category are in
 * place. initData reads the cached category into catId, builds the grid and both presenters, and
 * starts the banner and question-order loads. A category event from EventBus updates catId and
 * calls initListeners, which posts the home request. Its result reaches showHome, which requests
 * category info; showCategoryInfo then compares the stored version for that category with the
 * server's and may start a question-bank update. The free-trial tap creates an
 * ExerciseDownloadTask that showFreeQuestions runs and onResult marks as failed; banner autoplay
 * follows resume, stop and hidden changes.
 */
package com.elvono.navigator.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stx.xhb.xbanner.XBanner;
import com.umeng.socialize.UMShareAPI;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.HomeIconAdapter;
import com.elvono.navigator.base.BaseFragment;
import com.elvono.navigator.bean.CategoryInfoBean;
import com.elvono.navigator.bean.CourseBean;
import com.elvono.navigator.bean.HomeBean;
import com.elvono.navigator.bean.HomeIconBean;
import com.elvono.navigator.bean.ImageBanner;
import com.elvono.navigator.bean.QuestionBean;
import com.elvono.navigator.bean.RoomBean;
import com.elvono.navigator.bean.ShareBean;
import com.elvono.navigator.bean.TestListBean;
import com.elvono.navigator.ui.buy.BuyCourseActivity;
import com.elvono.navigator.ui.card.CardActivity;
import com.elvono.navigator.ui.home.ShareInitActivity;
import com.elvono.navigator.ui.home.home.BannerActivity;
import com.elvono.navigator.ui.home.home.CourseSugActivity;
import com.elvono.navigator.ui.login.LoginActivity;
import com.elvono.navigator.ui.meal.MealActivity;
import com.elvono.navigator.ui.person.CourseActivity;
import com.elvono.navigator.ui.practice.PracticeActivity;
import com.elvono.navigator.ui.sprint.SprintActivity;
import com.elvono.navigator.ui.test.MoHomeActivity;
import com.elvono.navigator.ui.test.ReportActivity;
import com.elvono.navigator.ui.test.TestActivity;
import com.elvono.navigator.ui.train.TrainActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppBarStateListener;
import unnamed.AppSession;
import unnamed.CacheUtils;
import unnamed.CoursePresenter;
import unnamed.CourseView;
import unnamed.DimenUtils;
import unnamed.DownCourseDb;
import org.greenrobot.eventbus.EventBus;
import unnamed.ExerciseDb;
import unnamed.ExerciseDownloadTask;
import unnamed.HomePresenter;
import unnamed.HomeView;
import com.bumptech.glide.Glide;
import unnamed.NavigationBarUtils;
import unnamed.NoteRecord;
import unnamed.QuestionBankUpdater;
import unnamed.RecyclerLayoutHelper;
import unnamed.ToolbarHelper;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseFragment implements CourseView, HomeView {
    /**
     * Static, so other classes can read it without this instance; showRoom writes it and showRoom
     * also writes roomName.
     */
    public static long roomId;
    public static String roomName = "";
    /**
     * Static copy of the messages from the latest showHome response; null until the first one
     * arrives.
     */
    public static List<HomeBean.DataBean.MessagesBean> messages;
    @BindView(R.id.homeCourseName)
    TextView homeCourseName;
    @BindView(R.id.banner_home)
    XBanner bannerHome;
    @BindView(R.id.rel_home_icon)
    RecyclerView relHomeIcon;
    @BindView(R.id.homeItemNum)
    TextView homeItemNum;
    @BindView(R.id.homeItemVersion)
    TextView homeItemVersion;
    @BindView(R.id.homeAppBar)
    AppBarLayout homeAppBar;
    @BindView(R.id.llHomeTitle)
    LinearLayout llHomeTitle;
    @BindView(R.id.tvHomeTitle)
    TextView tvHomeTitle;
    @BindView(R.id.homeBar)
    CollapsingToolbarLayout homeBar;

    private HomePresenter homeLoader;
    private CoursePresenter courseLoader;
    private HomeIconAdapter iconAdapter;
    private List<ImageBanner.DataBean> banners;
    private ExerciseDownloadTask questionTask;
    /**
     * Parallel to iconNames: entry i gets iconResIds[i] and iconNames[i], and the grid click
     * switch uses the same order, so reordering one array means updating the other and the switch.
     */
    private int[] iconResIds =
            new int[]{
                R.mipmap.chapter_train, R.mipmap.chapter_test, R.mipmap.simulation, R.mipmap.sprint,
                R.mipmap.collect_home, R.mipmap.error_test, R.mipmap.uncertain, R.mipmap.report
            };
    private String[] iconNames = {
            "章节练习", "章节测试", "模拟考试", "终极冲刺", "复习收藏", "复习错题", "复习不确定", "成绩报告"
    };
    /**
     * Filled once in initData, one bean per icon, and handed to iconAdapter.
     */
    private List<HomeIconBean> iconBeans = new ArrayList<>();
    /**
     * 0 means no category is selected; initListeners then leaves catid out of the home request.
     */
    private long catId = 0;
    public long parentId = 0;
    /**
     * Course description from the last showHome, passed to CourseSugActivity; empty until that
     * response arrives.
     */
    private String describe = "";

    @Override
    public View getLayoutView() {
        return LayoutInflater.from(context).inflate(R.layout.fragment_home, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so onClassifyEvent receives events for the whole
        // fragment lifetime, not only while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // Sets the collapsing layout's minimum height to the navigation bar height plus
        // DimenUtils.toPixels(80), so the app bar stops collapsing at that height.
        homeBar.setMinimumHeight((int) (NavigationBarUtils.getNavigationBarHeight(this) + DimenUtils.toPixels(80)));

        // The cached category is used only when its name is non-empty and its id is positive;
        // otherwise catId stays 0 and both titles keep their layout text.
        if (!CacheUtils.isEmpty(AppSession.getCategoryName())
                && AppSession.getCategoryId() > 0) {
            homeCourseName.setText(AppSession.getCategoryName());
            tvHomeTitle.setText(AppSession.getCategoryName());
            catId = AppSession.getCategoryId();
        }
        //初始化 图标
        RecyclerLayoutHelper.setupGrid(getContext(), relHomeIcon, 4, true);
        for (int i = 0; i < iconResIds.length; i++) {
            HomeIconBean bean = new HomeIconBean();
            bean.setIcon(iconResIds[i]);
            bean.setName(iconNames[i]);
            iconBeans.add(bean);
        }
        iconAdapter = new HomeIconAdapter(iconBeans);
        relHomeIcon.setAdapter(iconAdapter);
        iconAdapter.setOnItemClickListener(
                new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Login is checked before the category: a signed-out user goes to
                        // LoginActivity, and a signed-in user with no category goes to
                        // MealActivity.
                        if (!AppSession.isLoggedIn()) {
                            showToast("请先登陆");
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            return;
                        }
                        if (AppSession.getCategoryId() <= 0) {
                            startActivity(new Intent(getContext(), MealActivity.class));
                            return;
                        }
                        // Every grid navigation resets AppSession.lastSyncTime to 0L before the
                        // target screen opens.
                        AppSession.lastSyncTime = 0L;
                        // Positions follow iconNames: 0 and 1 open the same PracticeActivity with
                        // different titles, 4 to 6 open TrainActivity with the review title, and 7
                        // opens the report.
                        switch (position) {
                            case 0:
                                PracticeActivity.start(getActivity(), "章节练习", catId);
                                break;
                            case 1:
                                PracticeActivity.start(getActivity(), "章节测试", catId);
                                break;
                            case 2:
                                Intent intent = new Intent(getContext(), MoHomeActivity.class);
                                intent.putExtra("catid", catId);
                                startActivity(intent);
                                break;
                            case 3:
                                SprintActivity.start(getActivity(), catId);
                                break;
                            case 4:
                                TrainActivity.start(getActivity(), "复习收藏", catId);
                                break;
                            case 5:
                                TrainActivity.start(getActivity(), "复习错题", catId);
                                break;
                            case 6:
                                TrainActivity.start(getActivity(), "复习不确定", catId);
                                break;
                            case 7:
                                ReportActivity.start(getActivity(), catId);
                                break;
                        }
                    }
                });
        // Results of the HomePresenter loads come back through this fragment's show* callbacks.
        homeLoader = new HomePresenter(this, this);
        // The main toolbar is wired to homeLoader, so toolbar actions can issue requests through
        // the same presenter.
        ToolbarHelper.setupMainToolbar((Toolbar) homeBar.findViewById(R.id.homeToolbar), homeLoader);
        homeLoader.loadBanners(getActivity());
        homeLoader.loadQuestionOrder(getActivity());

        // Used by onResume for the course list and by requestCategory for category info.
        courseLoader = new CoursePresenter(this, this);

        // Starts in the expanded look: compact title hidden and transparent, to match the EXPANDED
        // branch below.
        llHomeTitle.setAlpha(0.0f);
        tvHomeTitle.setBackgroundColor(Color.TRANSPARENT);
        homeAppBar.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Fully expanded shows the large course name; fully collapsed shows the compact
                // title on white. Intermediate states keep whatever alpha onOffsetChanged last
                // set.
                if (state == State.EXPANDED) {
                    llHomeTitle.setAlpha(0.0f);
                    tvHomeTitle.setBackgroundColor(Color.TRANSPARENT);
                    homeCourseName.setAlpha(1.0f);
                } else if (state == State.COLLAPSED) {
                    llHomeTitle.setAlpha(1f);
                    tvHomeTitle.setBackgroundColor(Color.parseColor("#ffffff"));
                    homeCourseName.setAlpha(0.0f);
                }
            }

            @Override
            public void onOffsetChanged(int offset) {
                // The offset is zero or negative while collapsing. Example: offset -115 gives y
                // 115 and tag 0.5, so the title and the course name are both half visible. A y of
                // 0 or less skips the update.
                int y = 0 - offset;
                if (y > 0) {
                    float tag = y / 230f;
                    llHomeTitle.setAlpha(tag);
                    homeCourseName.setAlpha(1 - tag);
                }
            }
        });
    }

    /**
     * 接收消息
     * 修改课程选择
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassifyEvent(NoteRecord record) {
        // Only a positive parent id is saved, and the category is saved only when the group id is
        // positive and the title is non-empty.
        if (record.getParentId() > 0) {
            AppSession.saveParentId(record.getParentId());
        }
        if (record.getGroupId() > 0 && !CacheUtils.isEmpty(record.getTitle())) {
            AppSession.saveCategory(record.getGroupId().longValue(), record.getTitle());
        }
        //选择课程监听
        catId = record.getGroupId();
        homeCourseName.setText(record.getTitle());
        tvHomeTitle.setText(record.getTitle());

        // Reissues the home request for the new catId.
        initListeners();
    }

    @Override
    public void initListeners() {
        //首页请求
        JSONObject object = new JSONObject();
        try {
            // Example: catId 12 sends {"catid":12}, and catId 0 sends {}.
            if (catId != 0) {
                object.put("catid", catId);
            }
            String roomJson = String.valueOf(object);
            homeLoader.loadHome(getActivity(), roomJson);

        } catch (JSONException e) {
            // Only put can throw here; the exception is logged and the home request is skipped.
            e.printStackTrace();
        }
    }

    @Override
    public void initViews() {
    }

    @OnClick({
            R.id.homeFree,
            R.id.homeStudy,
            R.id.homeHospital,
            R.id.homeSinge,
            R.id.homeCourseIntroduce,
            R.id.homeSelCourse,
            R.id.home_shop,
            R.id.sprintTest
    })
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before the login check; the binding's debouncing listener
        // is a second guard.
        if (CacheUtils.isFastClick()) {
            return;
        }
        if (!AppSession.isLoggedIn()) {
            showToast("请先登陆");
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            // Free trial needs a category. The request goes out, and a new ExerciseDownloadTask
            // replaces questionTask; showFreeQuestions runs that task, and onResult marks it as
            // failed.
            case R.id.homeFree:  //免费试用
                if (AppSession.getCategoryId() <= 0) {
                    startActivity(new Intent(getContext(), MealActivity.class));
                    return;
                }
                JSONObject object = new JSONObject();
                try {
                    object.put("catid", catId);
                    String roomJson = String.valueOf(object);
                    homeLoader.loadFreeQuestions(getActivity(), roomJson);
                    questionTask = new ExerciseDownloadTask(getActivity(), catId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.homeStudy:
                startActivity(new Intent(getContext(), CourseActivity.class));
                break;

            case R.id.homeHospital:  //医院检测证
                CardActivity.start(getActivity(), "体检办证");
                break;

            case R.id.homeSinge:  //报名证明
                CardActivity.start(getActivity(), "培训报名");
                break;

            // describe may still be empty if showHome has not arrived yet.
            case R.id.homeCourseIntroduce:
                if (AppSession.getCategoryId() <= 0) {
                    startActivity(new Intent(getContext(), MealActivity.class));
                    return;
                }
                Intent putExSug = new Intent(getContext(), CourseSugActivity.class);
                putExSug.putExtra("describe", describe);
                startActivity(putExSug);
                break;

            case R.id.homeSelCourse:
                startActivity(new Intent(getContext(), MealActivity.class));
                break;
            case R.id.home_shop:
                // Opens the shop with 0L as its argument.
                BuyCourseActivity.start(getActivity(), 0L);
                break;
            // The same target as grid position 3, with the same category guard.
            case R.id.sprintTest:
                if (AppSession.getCategoryId() <= 0) {
                    startActivity(new Intent(getContext(), MealActivity.class));
                    return;
                }
                SprintActivity.start(getActivity(), catId);
                break;
        }
    }

    @Override
    public void showHome(HomeBean homeBean) {
        // getCategory is called outside the try, so only the stats update is guarded; if it
        // throws, the error is logged and requestCategory still runs.
        messages = homeBean.getData().getMessages();
        parentId = homeBean.getData().getCategory().getParentId();
        describe = homeBean.getData().getCategory().getDescribe();

        try {
            showCategoryStats(homeBean.getData().getCategory());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Chains into the category-info request for the current catId.
        requestCategory(catId);
    }

    /**
     * Empty callback; nothing happens at that point of a request.
     */
    @Override
    public void onStart2() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onResume() {
        super.onResume();
        setBannerAutoPlay(true);
        if (AppSession.pendingIds.size() == 0) {
            courseLoader.loadCourseList(getActivity());
        }
    }

    @Override
    public void showShare(ShareBean shareBean) {
        String s = "http://" + shareBean.getData();
        ShareInitActivity.start(getActivity(), s);
    }

    @Override
    public void showFreeQuestions(QuestionBean question) {
        // Freed flags are cleared before the null check, so even an empty response resets them.
        ExerciseDb.clearFreedFlags();
        List<QuestionBean.DataBean> p = question.getData();
        if (p == null) return;

        // Without a prior free-trial tap, questionTask is null and the questions are ignored.
        if (questionTask != null) {
            // freed and total are set before execution. The thread-pool executor runs the task
            // alongside other AsyncTasks instead of queuing it on the serial executor.
            questionTask.setFreed(1);
            questionTask.setTotal(p.size());
            questionTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new List[]{p});
            questionTask.setListener(
                    new ExerciseDownloadTask.OnCompleteListener() {
                        @Override
                        public void onComplete() {
                            // Opens the test screen once the download completes; context is cast
                            // to Activity.
                            TestActivity.launch((Activity) context, catId, "免费试用", "免费试用");
                        }
                    });
        }
    }

    @Override
    public void showRoom(RoomBean roomBean) {
        // Stores the room into the static fields, so it stays shared after this fragment is gone.
        roomId = roomBean.getData().getId();
        roomName = roomBean.getData().getName();
    }

    @Override
    public void showQuestionOrder(TestListBean testListBan) {
        // testList is filled only while it is empty; later responses never replace it.
        if (AppSession.testList.size() == 0) {
            AppSession.testList.addAll(testListBan.getData());
        }
    }

    @Override
    public void showBanners(ImageBanner imageBanner) {
        // Kept in a field so the click listener can look up the tapped item by position.
        banners = imageBanner.getData();
        if (banners == null) return;
        if (bannerHome != null) {
            // Autoplay is turned on only when there is more than one banner.
            bannerHome.setAutoPlayAble(banners.size() > 1);
            bannerHome.setBannerData(banners);
            bannerHome.loadImage(
                    new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                            ImageView ivImage = (ImageView) view;
                            ImageBanner.DataBean bean = (ImageBanner.DataBean) model;
                            // Each page's ImageView gets the banner's pic URL through Glide.
                            Glide.with(getActivity()).load(bean.getPic()).into(ivImage);
                        }
                    });
            bannerHome.setOnItemClickListener(
                    new XBanner.OnItemClickListener() {
                        @Override
                        public void onItemClick(XBanner banner, Object model, View view, int position) {
                            // position indexes the same list passed to setBannerData, so it reads
                            // the stored field instead of model.
                            ImageBanner.DataBean bean = banners.get(position);
                            BannerActivity.start(
                                    getActivity(),
                                    bean.getTitle(),
                                    bean.getPic(),
                                    bean.getCotent(),
                                    bean.getUpdatetime());
                        }
                    });
        }
    }

    @Override
    public void showCourses(CourseBean course) {
        // Only a non-empty not-expired list replaces pendingIds; a null or empty list keeps the
        // old ids and sends no category request.
        if (course.getData().getNotexpired() != null && course.getData().getNotexpired().size() > 0) {
            AppSession.pendingIds.clear();
            for (int i = 0; i < course.getData().getNotexpired().size(); i++) {
                CourseBean.DataBean.NotexpiredBean bean = course.getData().getNotexpired().get(i);
                AppSession.pendingIds.add(bean.getCatid());
            }
            //未到期课程请求信息
            requestCategory(catId);
        }
    }

    /**
     * 请求课程分类信息
     */
    private void requestCategory(long catId) {
        //登陆上网请求
        if (AppSession.isLoggedIn()) {
            // Sent only when logged in. Unlike initListeners, catid is always included here, even
            // when it is 0.
            JSONObject object = new JSONObject();
            try {
                object.put("catid", catId);
                String freeColects = String.valueOf(object);
                courseLoader.loadCategoryInfo(getActivity(), freeColects);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showCategoryInfo(CategoryInfoBean bean) {
        // Versions are stored per category under the id as a string, for example cid 57 uses key
        // "57".
        final CategoryInfoBean.DataBean data = bean.getData();
        String version = AppSession.loadString(data.getCid() + "");
        // The first time a category is seen, its server version is stored and no update runs.
        if (CacheUtils.isEmpty(version)) {
            AppSession.saveString(data.getCid() + "", data.getCversion());
        } else if (!version.equals(bean.getData().getCversion()) && DownCourseDb.existsById(data.getCid())) {
            QuestionBankUpdater.Builder builder = new QuestionBankUpdater.Builder();
            QuestionBankUpdater updater =
                    builder.setCatId(data.getCid()).setActivity(getActivity()).setTitle(data.getCname()).build();
            updater.setListener(
                    new QuestionBankUpdater.OnFinishListener() {
                        @Override
                        public void onFinish() {
                            AppSession.saveString(data.getCid() + "", data.getCversion());
                        }
                    });
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so share flows started from this screen can finish.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    private void showCategoryStats(HomeBean.DataBean.CategoryBean category) {
        // Example: 1200 questions and version 2.1 show "1200道题" and "V2.1".
        homeItemNum.setText(category.getQuestionNum() + "道题");
        homeItemVersion.setText("V" + category.getCversion());
    }

    @Override
    public void onResult(String s) {
        // Any call here while a free-trial task exists shows that task's load-failed state.
        if (questionTask != null) {
            questionTask.showLoadFailed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Only a task that is not already cancelled is cancelled, has its dialog closed and is
        // dropped; an already cancelled task keeps its reference.
        if (questionTask != null) {
            if (!questionTask.isCancelled()) {
                questionTask.cancel(true);
                questionTask.dismissDialog();
                questionTask = null;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Autoplay runs only while the fragment is shown.
        setBannerAutoPlay(!hidden);
    }

    @Override
    public void onStop() {
        super.onStop();
        setBannerAutoPlay(false);
    }

    private void setBannerAutoPlay(boolean flag) {
        // bannerHome is null before binding and after unbind, so lifecycle calls at those times do
        // nothing.
        if (bannerHome != null) {
            if (flag) {
                bannerHome.startAutoPlay();
            } else {
                bannerHome.stopAutoPlay();
            }
        }
    }
}
