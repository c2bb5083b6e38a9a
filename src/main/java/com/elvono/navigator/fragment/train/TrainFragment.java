/*
 * Shows a course's chapters in a refreshable list and, when a chapter is tapped, uses the local
 * exercise store to choose between opening the test screen at once and first downloading that
 * chapter's questions. initData reads the fragment arguments, derives trainType from the review
 * type and mode, and wires the adapter's callbacks. initListeners asks ChapterPresenter for
 * chapters, which come back through showChapters or, on failure, through onResult. openTest checks
 * ExerciseDb counts for the tapped chapter; when questions must be fetched, resetState asks
 * QuestionPresenter for them and creates an ExerciseDownloadTask, which showQuestions runs before
 * launching TestActivity. categoryId and title carry the tapped chapter from the click to those
 * later callbacks.
 */
package com.elvono.navigator.fragment.train;

import android.app.Activity;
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
import com.elvono.navigator.adapter.TrainAdapter;
import com.elvono.navigator.base.BaseFragment;
import com.elvono.navigator.bean.ArrayBean;
import com.elvono.navigator.bean.ChapterBean;
import com.elvono.navigator.bean.QuestionBean;
import com.elvono.navigator.ui.buy.BuyCourseActivity;
import com.elvono.navigator.ui.login.LoginActivity;
import com.elvono.navigator.ui.test.TestActivity;
import com.elvono.navigator.ui.train.ListenerSpeakActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChapterPresenter;
import unnamed.ChapterView;
import unnamed.AppSession;
import unnamed.ExerciseDb;
import unnamed.ExerciseDownloadTask;
import unnamed.JsonConverter;
import unnamed.OnRefreshListener;
import unnamed.QuestionPresenter;
import unnamed.QuestionView;
import unnamed.RecyclerLayoutHelper;
import unnamed.RefreshLayout;
import unnamed.ResetDialog;

public class TrainFragment extends BaseFragment implements QuestionView, ChapterView {

    private long courseId = 0;
    private int mode = 0;
    private String reviewType = "";
    private TrainAdapter adapter;
    /**
     * Set in initData from reviewType and mode 0 or 1; any other combination leaves it empty. It
     * is handed to the adapter and to every screen this fragment launches.
     */
    private String trainType = "";
    private List<ChapterBean.DataBean> chapters = new ArrayList<>();
    /**
     * Bundle keys shared by newInstance and initData: the long holds the course id, the int holds
     * the mode, and the string is passed in as title but read back as reviewType.
     */
    private static String argKeyLong = "ARG_PARAM1";
    private static String argKeyInt = "ARG_PARAM2";
    private static String argKeyString = "ARG_PARAM3";
    @BindView(R.id.rec_train)
    RecyclerView recTrain;
    @BindView(R.id.trainRef)
    SmartRefreshLayout trainRef;
    @BindView(R.id.trainStatus)
    MultiStateView trainStatus;
    private ChapterPresenter chapterPresenter;
    private QuestionPresenter questionPresenter;

    /**
     * Chapter id of the last tap, set in openTest and read later by resetState and by the launch
     * in showQuestions, which run after the click handler has returned.
     */
    private long categoryId = 0;
    private List<QuestionBean.DataBean> questions;
    /**
     * Created anew by each resetState and executed in showQuestions; onStop hides its dialog, and
     * onDestroy cancels it and clears this field.
     */
    private ExerciseDownloadTask preloadTask;
    private String title = "";

    public static TrainFragment newInstance(int mode, long courseId, String title) {
        TrainFragment fragment = new TrainFragment();
        Bundle args = new Bundle();
        args.putLong(argKeyLong, courseId);
        args.putInt(argKeyInt, mode);
        args.putString(argKeyString, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getLayoutView() {
        return LayoutInflater.from(context).inflate(R.layout.fragment_train, null);
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            courseId = getArguments().getLong(argKeyLong);
            mode = getArguments().getInt(argKeyInt);
            reviewType = getArguments().getString(argKeyString);
        }

        RecyclerLayoutHelper.setupLinearList(context, recTrain, false);

        chapterPresenter = new ChapterPresenter(this, this);
        questionPresenter = new QuestionPresenter(this, this);

        // Tapping the error view and pulling to refresh both rerun the chapter request through
        // initListeners.
        trainStatus.getView(MultiStateView.ViewState.ERROR).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initListeners();
            }
        });

        trainRef.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initListeners();
            }
        });
        // Each of the three review values maps mode 0 and mode 1 to its own pair of type strings.
        if (reviewType.equals("复习收藏")) {
            switch (mode) {
                case 0:
                    trainType = "收藏练习";
                    break;
                case 1:
                    trainType = "收藏测试";
                    break;
            }
        } else if (reviewType.equals("复习错题")) {
            switch (mode) {
                case 0:
                    trainType = "错题练习";
                    break;
                case 1:
                    trainType = "错题测试";
                    break;
            }
        } else if (reviewType.equals("复习不确定")) {
            switch (mode) {
                case 0:
                    trainType = "不确定练习";
                    break;
                case 1:
                    trainType = "不确定测试";
                    break;
            }
        }
        adapter = new TrainAdapter(chapters, trainType);
        adapter.setOnClickTrainListener(new TrainAdapter.OnClickTrainListener() {
            @Override
            public void onTrainClick(long catId, int newCount, String title, int type, int free, ArrayList<ChapterBean.DataBean.ChildrenBean> childrens, int buyFlag) {
                // Login is checked before purchase, so a logged-out user reaches LoginActivity
                // even for an unpaid chapter.
                if (!AppSession.isLoggedIn()) {
                    TrainFragment.this.showToast("请先登陆");
                    TrainFragment.this.startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                // Only the pair buyFlag 0 with free 1 leads to the purchase screen; every other
                // pair goes on to open the chapter.
                if ((buyFlag == 0 && free == 1)) {
                    BuyCourseActivity.start(getActivity(), 0L);
                    TrainFragment.this.showToast("请购买试题");
                    return;
                }
                // type 3 opens the listen-and-speak screen
                if (type != 3) {
                    // Kept in a field so the delayed launch in showQuestions can still use the
                    // tapped chapter's title.
                    TrainFragment.this.title = title;
                    TrainFragment.this.openTest(catId, newCount);
                } else {
                    ListenerSpeakActivity.start(getActivity(), childrens, title, reviewType, trainType);
                }
            }

            @Override
            public void onRestClick(long catId, String title) {
                if (!AppSession.isLoggedIn()) {
                    TrainFragment.this.showToast("请先登陆");
                    TrainFragment.this.startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                new ResetDialog.Builder()
                        .setActivity(TrainFragment.this.getActivity())
                        .setCatId(catId)
                        .setTitle(title)
                        .build();
            }
        });
        recTrain.setAdapter(adapter);
    }

    @Override
    public void initViews() {

    }


    @Override
    public void initListeners() {
        // Setting LOADING first matters, because onResult uses that state to tell a failed chapter
        // request from a failed question download.
        trainStatus.setViewState(MultiStateView.ViewState.LOADING);
        chapterPresenter.requestChapters(getActivity(), courseId, reviewType);
    }

    @Override
    public void showChapters(ChapterBean data) {
        // The list is cleared before the size check, so an empty response also removes chapters
        // shown earlier before the EMPTY state appears.
        chapters.clear();
        if (data.getData().size() > 0) {
            chapters.addAll(data.getData());
            if (trainStatus != null) {
                trainStatus.setViewState(MultiStateView.ViewState.CONTENT);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            trainStatus.setViewState(MultiStateView.ViewState.EMPTY);
        }

    }

    /**
     * Chooses by reviewType, then by trainType, among three outcomes: launching TestActivity,
     * calling resetState to download the chapter first, or showing a toast. Every branch decides
     * from ExerciseDb counts for catId.
     */
    private void openTest(final long catId, final int newCount) {
        categoryId = catId;
        switch (reviewType) {
            case "学习新题":
                switch (trainType) {
                    case "未做新题":
                        if (newCount == 0) {
                            showToast("没有新题");
                            return;
                        }
                        if (newCount > 0) {
                            // The chapter opens only when the status 7 and status 6 counts add up
                            // to newCount. For example, with newCount 5, counts of 2 and 3 launch
                            // the test, while counts of 2 and 2 trigger a download.
                            if (ExerciseDb.findByParentAndStatus(catId, 7).size() + ExerciseDb.findByParentAndStatus(catId, 6).size() == newCount) {
                                TestActivity.launch((Activity) context, catId, title, trainType);
                            } else {
                                resetState();
                            }
                        }
                        break;
                    case "已做新题":
                        // Opens only if at least one question in the chapter has status 6; nothing
                        // is downloaded otherwise.
                        if (ExerciseDb.findByParentAndStatus(catId, 6).size() > 0) {
                            TestActivity.launch((Activity) context, catId, title, trainType);
                        } else {
                            showToast("请先做该章试题");
                        }
                        break;
                }
                break;
            case "复习收藏":
                // The three review branches follow one pattern: no question with the branch's
                // status gives a toast. If such questions exist but findByParentId returns none
                // for the chapter, the chapter is downloaded first; otherwise the test opens.
                if (ExerciseDb.findByParentAndStatus(catId, 2).size() > 0) {
                    if (ExerciseDb.findByParentId(catId).size() == 0) {
                        resetState();
                    } else {
                        TestActivity.launch((Activity) context, catId, title, trainType);
                    }
                } else {
                    showToast("该章暂无收藏试题");

                }
                break;
            case "复习错题":
                if (ExerciseDb.findByParentAndStatus(catId, 1).size() > 0) {
                    if (ExerciseDb.findByParentId(catId).size() == 0) {
                        resetState();
                    } else {
                        TestActivity.launch((Activity) context, catId, title, trainType);
                    }
                } else {
                    showToast("该章暂无错题");
                }
                break;
            case "复习不确定":
                if (ExerciseDb.findByParentAndStatus(catId, 3).size() > 0) {
                    if (ExerciseDb.findByParentId(catId).size() == 0) {
                        resetState();
                    } else {
                        TestActivity.launch((Activity) context, catId, title, trainType);
                    }
                } else {
                    showToast("该章暂无不确定试题");
                }
                break;
            case "章节练习":
                switch (trainType) {
                    case "未做题":
                        // If the stored count equals newCount, the test opens when any question
                        // has status 0. For example, with 10 stored and newCount 10 but no status
                        // 0, a toast is shown. If the counts differ, newCount above 0 triggers a
                        // download and 0 gives a toast.
                        if (ExerciseDb.findByParentId(catId).size() == newCount) {
                            if (ExerciseDb.findByParentAndStatus(catId, 0).size() > 0) {
                                TestActivity.launch((Activity) context, catId, title, trainType);
                            } else {
                                showToast("该章节已做完");
                            }
                        } else {
                            if (newCount > 0) {
                                resetState();
                            } else {

                                showToast("该章没有试题");
                            }
                        }
                        break;
                    case "已做题":
                        if (ExerciseDb.findByParentAndStatus(catId, 4).size() > 0) {
                            TestActivity.launch((Activity) context, catId, title, trainType);
                        } else {
                            showToast("请先做该章试题");
                        }
                        break;
                }
                break;
        }
    }

    private void resetState() {
        try {
            // The request body is JSON holding a one-element id list with the tapped chapter.
            ArrayBean bean = new ArrayBean();
            List<Long> catids = new ArrayList<>();
            catids.add(categoryId);
            bean.setCatids(catids);
            String arrays = new JsonConverter().toJson(bean);
            questionPresenter.loadCourseChapter(getActivity(), arrays);

            // A task runs only once and stores its questions under the chapter it was made for, so
            // each request gets a new one, and showQuestions executes it. onDestroy drops the reference.
            preloadTask = new ExerciseDownloadTask(getActivity(), categoryId);
        } catch (Exception e) {
            // Any failure while building or sending the request is only printed, so the tap leaves
            // the screen unchanged.
            e.printStackTrace();
        }
    }

    @Override
    public void onStart2() {
        if (trainRef != null) {
            // Ends the pull-to-refresh animation; the null check covers a call when the view field
            // is not set.
            trainRef.finishRefresh();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onResult(String msg) {
        showToast(msg);
        // A LOADING state means the chapter request failed, so the error view is shown. Otherwise
        // the failure belongs to the question download, and the task shows its own failure state.
        if (trainStatus != null && trainStatus.getViewState() == MultiStateView.ViewState.LOADING) {
            trainStatus.setViewState(MultiStateView.ViewState.ERROR);
        } else if (preloadTask != null) {
            preloadTask.showLoadFailed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the test flags that the last opened questions left, before the rows are redrawn.
        ExerciseDb.resetTestState();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showQuestions(QuestionBean bean) {
        // The questions come from the request sent in resetState and go to the task that
        // resetState created. A null list returns here and leaves that task unexecuted.
        questions = bean.getData();
        if (questions == null) {
            return;
        }
        preloadTask.setTotal(questions.size());
        // setTotal gives the task the question count before it runs on the shared thread pool.
        // When its listener fires, the test opens for the chapter stored in categoryId.
        preloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, questions);
        preloadTask.setListener(new ExerciseDownloadTask.OnCompleteListener() {
            @Override
            public void onComplete() {
                TestActivity.launch((Activity) context, categoryId, title, trainType);
            }
        });
    }


    @Override
    public void onStop() {
        super.onStop();
        if (preloadTask != null) {
            // Only the progress dialog is hidden here; the download keeps running until onDestroy
            // cancels it.
            preloadTask.dismissDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels with interruption, hides the dialog and clears the field, so the destroyed
        // fragment no longer holds the task.
        if (preloadTask != null && !preloadTask.isCancelled()) {
            preloadTask.cancel(true);
            preloadTask.dismissDialog();
            preloadTask = null;
        }
    }
}
