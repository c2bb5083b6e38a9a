/*
 * Shows the logged-in user's non-expired courses as titled groups and lets each course be studied,
 * downloaded for offline exercises or opened for reset. resetState checks the session and either
 * asks CoursePresenter for the list (state LOADING) or shows ERROR. showCourses then groups the
 * result by the name part before the first "-" and refills the shared items list. A download click
 * clears the category's local exercises, asks QuestionPresenter for its questions and prepares an
 * ExerciseDownloadTask, which showQuestions runs over the returned data. Login changes arrive over
 * EventBus as SwitchHolder events, so the fragment registers in onCreate and unregisters in
 * onDestroy.
 */
package com.elvono.navigator.fragment.course.list;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.CourseNoExpireAdapter;
import com.elvono.navigator.base.BaseFragment;
import com.elvono.navigator.bean.ArrayBean;
import com.elvono.navigator.bean.CategoryInfoBean;
import com.elvono.navigator.bean.CourseBean;
import com.elvono.navigator.bean.QuestionBean;
import com.elvono.navigator.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.CourseSection;
import unnamed.CoursePresenter;
import unnamed.CourseView;
import unnamed.ExerciseDb;
import unnamed.ExerciseDownloadTask;
import unnamed.JsonConverter;
import unnamed.NoteRecord;
import unnamed.QuestionPresenter;
import unnamed.QuestionView;
import unnamed.RecyclerLayoutHelper;
import unnamed.SwitchHolder;
import unnamed.AppSession;
import unnamed.RefreshLayout;
import unnamed.OnRefreshListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CourseListFragment extends BaseFragment implements QuestionView, CourseView {

    @BindView(R.id.myCourseRecycler)
    RecyclerView myCourseRecycler;

    @BindView(R.id.myCourseStatus)
    MultiStateView myCourseStatus;

    @BindView(R.id.myCourseRef)
    SmartRefreshLayout myCourseRef;

    private CoursePresenter courseListPresenter;
    private CourseNoExpireAdapter courseAdapter;
    private QuestionPresenter syncPresenter;
    /**
     * Created anew on each download click, executed by showQuestions, told of failure by onResult
     * and cancelled in onDestroy.
     */
    private ExerciseDownloadTask downloadTask;
    /**
     * Category of the latest download click; 0 until the first one.
     */
    private long selectedCatId = 0;

    /**
     * Backs courseAdapter directly, so showCourses clears and refills this same list and then
     * calls notifyDataSetChanged instead of handing the adapter a new list.
     */
    private List<CourseSection> items = new ArrayList<>();


    @Override
    public void initViews() {


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this registration setLoginEvent would never receive SwitchHolder events; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View getLayoutView() {
        return LayoutInflater.from(context).inflate(R.layout.fragment_list_course, null);
    }

    @Override
    public void initData() {
        RecyclerLayoutHelper.setupLinearList(getContext(), myCourseRecycler, false);
        courseListPresenter = new CoursePresenter(this, this);
        syncPresenter = new QuestionPresenter(this, this);

        // ERROR is the state resetState and setLoginEvent use for a missing login, so tapping it
        // opens the login screen.
        myCourseStatus.getView(MultiStateView.ViewState.ERROR).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), LoginActivity.class));
            }
        });

        // Tapping the empty view runs the same session check and reload as pull-to-refresh.
        myCourseStatus.getView(MultiStateView.ViewState.EMPTY).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetState();
            }
        });
    }

    @Override
    public void initListeners() {
        // resetState calls courseListPresenter, which initData creates, so initData must already
        // have run when this is called.
        resetState();
        myCourseRef.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                resetState();
            }
        });
        // The adapter is created after the first load has started; showCourses null-checks
        // courseAdapter before notifying it.
        courseAdapter = new CourseNoExpireAdapter(items);
        courseAdapter.setOnNoExpiredListener(new CourseNoExpireAdapter.OnNoExpiredListener() {
            @Override
            public void onStartStudyClick(String type, String title, long catId) {
                // Example: "Math-Algebra" splits into two parts and yields "Algebra". "Math"
                // yields "Math". "A-B-C" has three parts, so split[0] gives "A".
                String[] split = title.split("-");
                String content = split.length == 2 ? split[1] : split[0];
                EventBus.getDefault().post(new NoteRecord(catId, content, ""));
            }

            @Override
            public void onDownloadClick(String subCategory, long catid) {
                selectedCatId = catid;
                try {
                    // Local exercises of the category are deleted first, so the download refills
                    // the group from an empty state.
                    ExerciseDb.deleteByGroup(selectedCatId);
                    // The request body carries a catids list with the single selected id,
                    // serialized to JSON.
                    ArrayBean arrayBean = new ArrayBean();
                    List<Long> catids = new ArrayList<>();
                    catids.add(selectedCatId);
                    arrayBean.setCatids(catids);

                    String json = new JsonConverter().toJson(arrayBean);
                    syncPresenter.downloadQuestions(getActivity(), json);
                    // The task only stores the category here; showQuestions runs it once the
                    // questions arrive. An AsyncTask may be executed only once, so each click
                    // needs this new instance.
                    downloadTask = new ExerciseDownloadTask(getActivity(), selectedCatId);


                } catch (Exception e) {
                    // Any failure in the steps above is only printed; the list state is left as it
                    // was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onResetClick(long catid, String subCategory) {
                CourseResetActivity.start(getActivity(), catid, subCategory);
            }
        });
        myCourseRecycler.setAdapter(courseAdapter);
    }

    private void resetState() {
        if (AppSession.isLoggedIn()) {
            courseListPresenter.loadCourseList(getActivity());
            // Set after the request is issued; showCourses or onResult later moves the view out of
            // LOADING.
            myCourseStatus.setViewState(MultiStateView.ViewState.LOADING);
        } else {
            // No request is made on this branch, so the refresh spinner has to be stopped here.
            myCourseRef.finishRefresh();
            myCourseStatus.setViewState(MultiStateView.ViewState.ERROR);
        }
    }

    @Override
    public void showCategoryInfo(CategoryInfoBean categoryInfoBean) {

    }

    @Override
    public void showCourses(CourseBean courseBean) {
        myCourseRef.finishRefresh();
        items.clear();
        myCourseStatus.setViewState(MultiStateView.ViewState.CONTENT);
        // getData() is dereferenced without a check, so the response must contain a data object.
        List<CourseBean.DataBean.NotexpiredBean> notexpired = courseBean.getData().getNotexpired();
        if (notexpired != null && notexpired.size() > 0) {
            //分类
            Map<String, List<CourseBean.DataBean.NotexpiredBean>> titles = new LinkedHashMap<>();
            for (CourseBean.DataBean.NotexpiredBean data : notexpired) {
                // A name without "-" becomes its own group key in full.
                String title = data.getName().split("-")[0];
                if (titles.containsKey(title)) {
                    List<CourseBean.DataBean.NotexpiredBean> list = titles.get(title);
                    list.add(data);
                } else {
                    List<CourseBean.DataBean.NotexpiredBean> list = new ArrayList<>();
                    list.add(data);
                    titles.put(title, list);
                }
            }
            //加入数据
            for (Map.Entry<String, List<CourseBean.DataBean.NotexpiredBean>> innerdata : titles.entrySet()) {
                // Header rows are created with the boolean constructor; course rows wrap the bean.
                items.add(new CourseSection(true, innerdata.getKey()));
                List<CourseBean.DataBean.NotexpiredBean> value = innerdata.getValue();
                for (CourseBean.DataBean.NotexpiredBean bean : value) {
                    items.add(new CourseSection(bean));
                }
            }
            if (courseAdapter != null) {
                courseAdapter.notifyDataSetChanged();
            }

        } else {
            // A null or empty list replaces the CONTENT state set above with EMPTY.
            myCourseStatus.setViewState(MultiStateView.ViewState.EMPTY);
        }


    }

    @Override
    public void onComplete() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setLoginEvent(SwitchHolder holder) {
        boolean selected = holder.getSelected();
        // True reloads the list; false shows the login-required ERROR state without clearing
        // items.
        if (selected) {
            resetState();
        } else {
            myCourseStatus.setViewState(MultiStateView.ViewState.ERROR);
        }
    }


    @Override
    public void showQuestions(QuestionBean questionBean) {
        List<QuestionBean.DataBean> data = questionBean.getData();
        if (downloadTask != null) {
            // The total is set before the task starts so the task knows the question count. The
            // thread pool lets the task run alongside other AsyncTasks.
            downloadTask.setTotal(data.size());
            downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data);
            // On completion, a toast is shown and the rows are refreshed, so rows can reflect the
            // new download.
            downloadTask.setListener(new ExerciseDownloadTask.OnCompleteListener() {
                @Override
                public void onComplete() {
                    showToast("下载完成");
                    courseAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onStart2() {
        // Views may already be unbound when presenter callbacks arrive, hence the null check.
        if (myCourseRef != null) myCourseRef.finishRefresh();
    }

    @Override
    public void onResult(String s) {
        // Stops the refresh and, if a download was started, tells the task its load failed.
        if (myCourseRef != null && myCourseStatus != null) {
            myCourseRef.finishRefresh();
        }
        if (downloadTask != null) {
            downloadTask.showLoadFailed();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // Cancels an unfinished download and closes its dialog; clearing the field keeps later
        // callbacks from using the task.
        if (downloadTask != null && !downloadTask.isCancelled()) {
            downloadTask.cancel(true);
            downloadTask.dismissDialog();
            downloadTask = null;
        }
    }
}
