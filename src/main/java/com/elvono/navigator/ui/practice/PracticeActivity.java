/*
 * Shows the chapters of one category and opens practice for a chosen chapter. initViews reads the
 * category and title from the intent, initData wires the views and the adapter, and initListeners
 * requests the chapters; the error view and pull-to-refresh call it again. showChapters refills
 * the chapters list that the adapter shares. A chapter click either opens TestActivity directly,
 * downloads its questions first, or opens the listening and speaking screen. A download runs as a
 * request to questionPresenter, then showQuestions starts questionLoadTask, which launches the
 * test when it completes.
 */
package com.elvono.navigator.ui.practice;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.TrainAdapter;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.ArrayBean;
import com.elvono.navigator.bean.ChapterBean;
import com.elvono.navigator.bean.QuestionBean;
import com.elvono.navigator.ui.buy.BuyCourseActivity;
import com.elvono.navigator.ui.login.LoginActivity;
import com.elvono.navigator.ui.test.TestActivity;
import com.elvono.navigator.ui.train.ListenerSpeakActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppSession;
import unnamed.ChapterPresenter;
import unnamed.ChapterView;
import unnamed.ExerciseDb;
import unnamed.ExerciseDownloadTask;
import unnamed.JsonConverter;
import unnamed.OnRefreshListener;
import unnamed.QuestionPresenter;
import unnamed.QuestionView;
import unnamed.RecyclerLayoutHelper;
import unnamed.RefreshLayout;
import unnamed.ResetDialog;
import unnamed.ToolbarHelper;

public class PracticeActivity extends BaseActivity implements QuestionView, ChapterView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mainToolbar)
    Toolbar mainToolbar;
    private ChapterPresenter chapterPresenter;
    private QuestionPresenter questionPresenter;
    @BindView(R.id.rcy_practice)
    RecyclerView rcyPractice;
    @BindView(R.id.priceRef)
    SmartRefreshLayout priceRef;
    @BindView(R.id.priceStatus)
    MultiStateView priceStatus;

    private String title = "";
    /**
     * catId comes from the launching intent and selects which chapters are requested; chapterId
     * and chapterName hold the row last clicked and are read again by downloadQuestions and by the
     * launch after a download finishes.
     */
    private long catId = 0, chapterId = 0;
    private String chapterName = "";
    /**
     * Created anew by each downloadQuestions call and started by showQuestions once the questions
     * arrive; it is nulled only in onDestroy.
     */
    private ExerciseDownloadTask questionLoadTask;
    //章节数据
    private List<ChapterBean.DataBean> chapters = new ArrayList<>();
    private TrainAdapter trainAdapter;
    private List<QuestionBean.DataBean> questions;

    /**
     * Puts the title under "tag" and the category under "catid", the keys initViews reads back;
     * catid falls back to 0 when it is absent.
     */
    public static void start(Activity activity, String tag, long catid) {
        Intent intent = new Intent(activity, PracticeActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("catid", catid);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        title = getIntent().getStringExtra("tag");
        catId = getIntent().getLongExtra("catid", 0);
    }

    @Override
    public void initData() {
        tvTitle.setText(title);
        ToolbarHelper.setupBackNavigation(mainToolbar);
        RecyclerLayoutHelper.setupLinearList(this, rcyPractice, false);
        chapterPresenter = new ChapterPresenter(this, this);
        questionPresenter = new QuestionPresenter(this, this);
        // Tapping the error view reruns initListeners, so a failed chapter load can be retried
        // without pull-to-refresh.
        priceStatus.getView(MultiStateView.ViewState.ERROR).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initListeners();
            }
        });
        priceRef.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                initListeners();
            }
        });
        // The adapter holds the same chapters list object, so showChapters refills it in place
        // rather than replacing the reference.
        trainAdapter = new TrainAdapter(chapters, title);
        trainAdapter.setOnClickTrainListener(new TrainAdapter.OnClickTrainListener() {
            @Override
            public void onTrainClick(long id, int parentId, String name, int type, int flag, ArrayList<ChapterBean.DataBean.ChildrenBean> children, int beanInt) {
                // Both checks return early: a user who is not logged in goes to the login screen,
                // and a row with flag 1 and beanInt 0 goes to the purchase screen instead of
                // opening.
                if (!AppSession.isLoggedIn()) {
                    showToast("请先登陆");
                    startActivity(new Intent(PracticeActivity.this, LoginActivity.class));
                    return;
                }
                if (beanInt == 0 && flag == 1) {
                    BuyCourseActivity.start(PracticeActivity.this, 0);
                    showToast("请购买试题");
                    return;
                }
                chapterId = id;
                chapterName = name;
                //如果type==3，那么就进入听说
                if (type != 3) {
                    // parentId serves as the number of exercises the chapter should have and is
                    // compared with how many are stored locally under this chapter id. For
                    // example, parentId 20 with 20 stored rows opens the test at once, 12 stored
                    // rows starts a download, and parentId 0 shows the no-exercises toast.
                    int size = ExerciseDb.findByParentId(chapterId).size();
                    if (size > 0 && size == parentId) {
                        TestActivity.launch(activity, chapterId, chapterName, title);
                    } else if (parentId > 0) {
                        downloadQuestions();
                    } else {
                        showToast("该章没有习题");
                    }
                } else {
                    // Type 3 rows skip the local exercise check and pass their children straight
                    // to the listening and speaking screen; the title is passed twice.
                    ListenerSpeakActivity.start(PracticeActivity.this, children, chapterName, title, title);
                }
            }

            @Override
            public void onRestClick(long id, String name) {
                if (!AppSession.isLoggedIn()) {
                    showToast("请先登陆");
                    startActivity(new Intent(PracticeActivity.this, LoginActivity.class));
                    return;
                }
                ResetDialog.Builder builder = new ResetDialog.Builder();
                ResetDialog resetDialog = builder.setActivity(PracticeActivity.this).setCatId(id)
                        .setTitle(name).build();
                resetDialog.setOnResetListener(new ResetDialog.ResetListener() {
                    @Override
                    public void onResetSuccess() {
                        showToast("重置成功");
                        // After a reset the existing rows are only redrawn; the chapter list is
                        // not requested again.
                        if (trainAdapter != null) {
                            trainAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onResetFailed() {
                        showToast("重置失败");
                    }
                });
            }
        });
        rcyPractice.setAdapter(trainAdapter);
    }

    @Override
    public void initListeners() {
        // LOADING must be set first, because onResult reads this state to tell a chapter failure
        // from a download failure.
        priceStatus.setViewState(MultiStateView.ViewState.LOADING);
        chapterPresenter.requestChapters(this, catId, title);
    }

    @Override
    public void showChapters(ChapterBean dataBeans) {
        // The list is cleared before the size check, so an empty response, or views that are no
        // longer bound, leaves it empty.
        chapters.clear();
        if (dataBeans.getData().size() > 0) {
            if (priceStatus != null && trainAdapter != null) {
                priceStatus.setViewState(MultiStateView.ViewState.CONTENT);
                chapters.addAll(dataBeans.getData());
                trainAdapter.notifyDataSetChanged();
            }
        } else {
            if (priceStatus != null) {
                priceStatus.setViewState(MultiStateView.ViewState.EMPTY);
            }
        }
    }

    /**
     * Wraps the single chapter id in a catids list, converts it to JSON and asks the presenter for
     * the questions; the answer comes back through showQuestions or onResult. Any exception is
     * printed and swallowed, so the user sees nothing.
     */
    private void downloadQuestions() {
        try {
            ArrayBean arrayBean = new ArrayBean();
            List<Long> catids = new ArrayList<>();
            catids.add(chapterId);
            arrayBean.setCatids(catids);
            JsonConverter jsonConverter = new JsonConverter();
            String json = jsonConverter.toJson(arrayBean);
            questionPresenter.loadCourseChapter(this, json);
            // Assigned right after the request goes out; showQuestions starts the task only if it
            // is non-null.
            questionLoadTask = new ExerciseDownloadTask(this, chapterId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart2() {
        if (priceRef != null) {
            priceRef.finishRefresh();
        }
    }

    @Override
    public void onResult(String msg) {
        // While the status view still shows LOADING, the failure belongs to the chapter request
        // and switches to the retryable error view; otherwise it is passed to the current download
        // task.
        if (priceStatus != null && priceStatus.getViewState() == MultiStateView.ViewState.LOADING) {
            priceStatus.setViewState(MultiStateView.ViewState.ERROR);
        } else if (questionLoadTask != null) {
            questionLoadTask.showLoadFailed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the stored test state and redraws the rows each time the screen returns to the
        // foreground, for example after TestActivity closes.
        ExerciseDb.resetTestState();
        if (trainAdapter != null) {
            trainAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showQuestions(QuestionBean dataBeans) {
        questions = dataBeans.getData();
        // A null list ends here without starting the task, so no dialog is shown and no test is
        // launched.
        if (questions == null) {
            return;

        }
        if (questionLoadTask != null) {
            // The total is set before execution begins. An AsyncTask can run only once, which is
            // why downloadQuestions builds a fresh task for every download.
            questionLoadTask.setTotal(questions.size());
            //使用线程池来执行Task
            questionLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, questions);
            // On completion the test opens with the chapter id and name saved at click time.
            questionLoadTask.setListener(new ExerciseDownloadTask.OnCompleteListener() {
                @Override
                public void onComplete() {
                    TestActivity.launch(activity, chapterId, chapterName, title);
                }
            });
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public int initStatusBar() {
        return R.layout.activity_practice;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(true) may interrupt the running worker thread; the dialog is dismissed and the
        // reference is dropped.
        if (questionLoadTask != null && !questionLoadTask.isCancelled()) {
            questionLoadTask.cancel(true);
            questionLoadTask.dismissDialog();
            questionLoadTask = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping only hides the dialog; the download itself is not cancelled here.
        if (questionLoadTask != null) {
            questionLoadTask.dismissDialog();
        }
    }
}
