/*
 * Lists the chapters passed in the intent. A tap on a chapter picks, by tag, one of two paths. One
 * launches TestActivity directly on questions already stored locally. The other first fetches the
 * chapter's questions through QuestionPresenter and saves them with ExerciseDownloadTask, whose
 * completion launches TestActivity. The per-row reset action needs a logged-in session and
 * otherwise opens LoginActivity. chapterId, chapterName and totalCount are written on each tap and
 * read by startReview, requestQuestions and the download callback. questionTask is created in
 * requestQuestions, used in showQuestions and onResult, and cancelled in onDestroy.
 */
package com.elvono.navigator.ui.train;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.ListenerSpeakAdapter;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.ArrayBean;
import com.elvono.navigator.bean.ChapterBean;
import com.elvono.navigator.bean.QuestionBean;
import com.elvono.navigator.ui.login.LoginActivity;
import com.elvono.navigator.ui.test.TestActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppSession;
import unnamed.ExerciseDb;
import unnamed.ExerciseDownloadTask;
import unnamed.JsonConverter;
import unnamed.LoadingDialog;
import unnamed.QuestionPresenter;
import unnamed.QuestionView;
import unnamed.RecyclerLayoutHelper;
import unnamed.ResetDialog;
import unnamed.ToolbarHelper;

public class ListenerSpeakActivity extends BaseActivity implements QuestionView {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mainToolbar)
    Toolbar mainToolbar;
    @BindView(R.id.rcy_practice)
    RecyclerView rcyPractice;
    /**
     * Null when the intent has no "bean" extra. initListeners then sets no adapter, and the list
     * stays empty.
     */
    private List<ChapterBean.DataBean.ChildrenBean> chapters;
    private String title = "";
    /**
     * Given to the adapter, and used as the TestActivity mode on the review paths and after a
     * download.
     */
    private String moduleTag = "";
    /**
     * Selects the branch in startReview. A value matching no case makes a chapter tap do
     * nothing.
     */
    private String tag = "";

    private long chapterId = 0;
    private QuestionPresenter questionPresenter;
    private LoadingDialog loadingDialog;
    private long practiceId = 0;
    private ListenerSpeakAdapter adapter;
    private String chapterName = "";
    private int totalCount = 0;
    /**
     * A new task is created on each fetch, since an AsyncTask instance can execute only once.
     */
    private ExerciseDownloadTask questionTask;

    /**
     * The extra keys here must match the ones initViews reads: "bean", "title", "tag" and "mTag".
     */
    public static void start(Activity activity, ArrayList<ChapterBean.DataBean.ChildrenBean> beans, String title, String tag, String mTag) {

        Intent intent = new Intent(activity, ListenerSpeakActivity.class);
        intent.putParcelableArrayListExtra("bean", beans);

        intent.putExtra("title", title);
        intent.putExtra("tag", tag);
        intent.putExtra("mTag", mTag);
        activity.startActivity(intent);

    }

    @Override
    public void initViews() {
        chapters = getIntent().getParcelableArrayListExtra("bean");
        title = getIntent().getStringExtra("title");
        tag = getIntent().getStringExtra("tag");
        moduleTag = getIntent().getStringExtra("mTag");


    }

    @Override
    public void initData() {
        tvTitle.setText(title);
        ToolbarHelper.setupBackNavigation(mainToolbar);
        questionPresenter = new QuestionPresenter(this, this);
        loadingDialog = new LoadingDialog(this, true);
        RecyclerLayoutHelper.setupLinearList(this, rcyPractice, false);

    }

    @Override
    public void initListeners() {

        if (chapters != null) {
            if (chapters.size() > 0) {
                adapter = new ListenerSpeakAdapter(chapters, moduleTag);
                adapter.setOnClickTrainListener(new ListenerSpeakAdapter.TrainClickListener() {
                    @Override
                    public void onTrainClick(long id, String title) {
                        // Reset needs a session. Without one, the user is sent to login and no
                        // dialog is built.
                        if (!AppSession.isLoggedIn()) {
                            showToast("请先登陆");
                            startActivity(new Intent(ListenerSpeakActivity.this, LoginActivity.class));
                        } else {

                            new ResetDialog.Builder().setActivity(ListenerSpeakActivity.this).setCatId(id)
                                    .setTitle(title)
                                    .build().setOnResetListener(new ResetDialog.ResetListener() {
                                @Override
                                public void onResetSuccess() {
                                    showToast("重置成功");
                                    // Redraws rows so per-chapter counts reflect the reset.
                                    if (adapter!=null){
                                        adapter.notifyDataSetChanged();
                                    }

                                }

                                @Override
                                public void onResetFailed() {
                                    showToast("重置失败");
                                }
                            });
                        }
                    }
                });
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // position indexes chapters directly. chapterId, chapterName and
                        // totalCount must be set before startReview reads them.
                        chapterId = chapters.get(position).getCid();
                        chapterName = chapters.get(position).getCname();
                        totalCount = chapters.get(position).getTotalNums();
                        startReview();
                    }
                });
                rcyPractice.setAdapter(adapter);
            }
        }
    }

    /**
     * The first three tags each need at least one stored exercise in the chapter with status 1, 2
     * or 3 respectively. If the chapter has no stored exercises, questions are fetched. Otherwise
     * the loading dialog is shown and TestActivity is launched with moduleTag. The test and
     * practice tags instead need the stored count to equal totalCount.
     */
    private void startReview() {
        switch (tag) {
            case "复习错题":
                if (ExerciseDb.findByParentAndStatus(chapterId, 1).size() > 0) {
                    //数据库中没有该章练习题，需要在线拉取
                    if (ExerciseDb.findByParentId(chapterId).size() == 0) {
                        requestQuestions();
                    } else {
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                        //引导进入考试
                        TestActivity.launch(this, chapterId, chapterName, moduleTag);
                    }
                } else {
                    showToast("该章暂无错题");
                }

                break;
            case "复习收藏":
                if (ExerciseDb.findByParentAndStatus(chapterId, 2).size() > 0) {
                    //数据库中没有该章练习题，需要在线拉取
                    if (ExerciseDb.findByParentId(chapterId).size() == 0) {
                        requestQuestions();

                    } else {
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                        //引导进入考试
                        TestActivity.launch(this, chapterId, chapterName, moduleTag);
                    }
                } else {
                    showToast("该章暂无收藏试题");
                }
                break;
            case "复习不确定":
                if (ExerciseDb.findByParentAndStatus(chapterId, 3).size() > 0) {
                    //数据库中没有该章练习题，需要在线拉取
                    if (ExerciseDb.findByParentId(chapterId).size() == 0) {
                        requestQuestions();

                    } else {
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                        //引导进入考试
                        TestActivity.launch(this, chapterId, chapterName, moduleTag);
                    }
                } else {
                    showToast("该章暂无不确定试题");
                }
                break;
            case "章节测试":
            case "章节练习":
                // Example: totalCount 20 with 15 stored rows leads to a refetch. totalCount 0
                // shows the no-questions toast even if rows are stored.
                if (totalCount > 0 && ExerciseDb.findByParentId(chapterId).size() == totalCount) {
                    //数据库中已有该章题，可直接进行考试，否则在线拉取
                    switch (tag) {
                        case "章节测试":
                            TestActivity.launch(activity, chapterId, chapterName, "章节测试");
                            break;
                        case "章节练习":
                            TestActivity.launch(activity, chapterId, chapterName, "章节练习");
                            break;
                        default:
                            break;
                    }
                } else {
                    if (totalCount > 0) {
                        requestQuestions();
                    } else {
                        showToast("该章没有习题");
                    }

                }
                break;

            default:

                break;
        }


    }

    /**
     * Wraps the single chapterId in a list for the request body. The reply arrives through
     * showQuestions or onResult. The task is bound to the chapter at creation time.
     */
    private void requestQuestions() {
        try {

            ArrayBean postData = new ArrayBean();
            List<Long> longs = new ArrayList<>();
            longs.add(chapterId);
            postData.setCatids(longs);
            String json = new JsonConverter().toJson(postData);
            questionPresenter.loadCourseChapter(this, json);

            questionTask = new ExerciseDownloadTask(this, chapterId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initStatusBar() {
        return R.layout.activity_practice;
    }

    @Override
    public void onResume() {
        super.onResume();
        ExerciseDb.resetTestState();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        // Hides the dialog shown before TestActivity is launched, plus any download dialog, once
        // the screen leaves view.
        super.onStop();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if(questionTask!=null){
            questionTask.dismissDialog();
        }
    }

    @Override
    public void onStart2() {

    }

    @Override
    public void showQuestions(QuestionBean questionBean) {
        List<QuestionBean.DataBean> data = questionBean.getData();
        if (data == null) {
            return;
        }

        if (questionTask != null) {
            questionTask.setTotal(data.size());
            questionTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data);
            questionTask.setListener(new ExerciseDownloadTask.OnCompleteListener() {
                @Override
                public void onComplete() {
                    TestActivity.launch(ListenerSpeakActivity.this, chapterId, chapterName, moduleTag);
                }
            });
        }
    }


    @Override
    public void onResult(String result) {
        if (questionTask != null) {
            questionTask.showLoadFailed();
        }
    }

    @Override
    public void onComplete() {



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (questionTask != null && !questionTask.isCancelled()) {
            questionTask.cancel(true);
            questionTask = null;
        }
    }
}
