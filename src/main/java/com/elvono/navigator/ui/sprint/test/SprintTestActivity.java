/*
 * Runs a timed sprint test, or a review of one, as a pager of questions that
 * SprintQuestionPresenter loads page by page and passes back through the view callbacks here.
 * initViews reads the launch extras, initData builds the presenter, dialog and toolbar handlers,
 * and initListeners hooks page changes and starts the first load. Each fetched page goes into
 * questionPages, pages not yet fetched are padded with empty records, and all pages are flattened
 * in page order into questions, the list the adapter shows. Selecting a record whose seq is 0
 * fetches its page. Remaining seconds live in timeLeft and are written to
 * AppSession.lastUpdateTime on destroy so that a resumed session can start from them.
 */
package com.elvono.navigator.ui.sprint.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.kennyc.view.MultiStateView;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.SprintAdapter;
import com.elvono.navigator.base.BaseFragmentActivity;
import com.elvono.navigator.bean.AswerWordBean;
import com.elvono.navigator.bean.SprintPutBean;
import com.elvono.navigator.bean.SprintQuestionBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.SprintAnswerCardPopup;
import unnamed.AppSession;
import unnamed.AudioPlayer;
import unnamed.CacheUtils;
import unnamed.ConfirmDialog;
import unnamed.CountDownHelper;
import org.greenrobot.eventbus.EventBus;
import unnamed.ProgressState;
import unnamed.SprintQuestionPresenter;
import unnamed.SprintQuestionView;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToolSettingsPopup;
import unnamed.ToolbarHelper;

public class SprintTestActivity extends BaseFragmentActivity implements SprintQuestionView {

    /**
     * Intent extra keys shared by start, which writes them, and initViews, which reads them back;
     * the two must stay in step.
     */
    private static final String EXTRA_TITLE = "TAG1";
    private static final String EXTRA_SPRINT_ID = "TAG2";
    private static final String EXTRA_REVIEW_ID = "TAG3";
    private static final String EXTRA_RESUMABLE = "TAG4";
    private static final String EXTRA_REVIEW = "TAG5";
    private static final String EXTRA_REVIEW_MODE = "TAG6";
    private static final String EXTRA_MODE = "TAG7";

    @BindView(R.id.tvTestName)
    TextView tvTestName;
    @BindView(R.id.testLeft)
    ImageView testLeft;
    @BindView(R.id.tvPut)
    TextView tvPut;
    @BindView(R.id.llTestTitleBack)
    LinearLayout llTestTitleBack;
    @BindView(R.id.llSprintBack)
    LinearLayout llSprintBack;
    @BindView(R.id.testLl)
    LinearLayout testLl;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.llSure)
    LinearLayout llSure;
    @BindView(R.id.llCollect)
    LinearLayout llCollect;
    @BindView(R.id.llError)
    LinearLayout llError;
    @BindView(R.id.llBom)
    LinearLayout llBom;
    @BindView(R.id.sprintStateView)
    MultiStateView sprintStateView;
    @BindView(R.id.view_train)
    ViewPager viewTrain;

    /**
     * Flattened copy of questionPages in page order. The adapter keeps this same list object, so
     * it is cleared and refilled in place rather than replaced.
     */
    private List<SprintQuestionBean.DataBean.RecordsBean> questions = new ArrayList<>();
    /**
     * Maps page number to that page's records. A TreeMap iterates pages in ascending order, so
     * each question keeps a stable flat index in questions.
     */
    private Map<Integer, List<SprintQuestionBean.DataBean.RecordsBean>> questionPages = new TreeMap<>();

    private ConfirmDialog dialog;
    private SprintQuestionPresenter sprintQuestionPresenter;

    private boolean resumable = false;
    private long sprintId = 0, reviewId = 0;
    private String title = "";
    private boolean review = false;
    /**
     * currentIndex is the position in questions and in the pager, and currentPage is the page
     * number sent with page requests. seq holds the seq of the last record looked up; the page
     * handlers treat 0 as not yet loaded.
     */
    private int totalCount = 0, currentPage = 1, pageCount = 1, currentIndex = 0, seq = 0;
    /**
     * Seconds left on the countdown: seeded from AppSession in initData, updated on each tick and
     * saved back in onDestroy.
     */
    private long timeLeft = 0;
    private SprintAdapter adapter;
    private int reviewMode, mode = 1;
    /**
     * Record and new flag of a pending uncertain mark, held until showUncertainResult applies
     * them.
     */
    private SprintQuestionBean.DataBean.RecordsBean uncertainRecord;
    private boolean uncertainValue;

    /**
     * Packs the launch arguments under the EXTRA_ keys; review is the review id, and isReview
     * switches the screen into review mode.
     */
    public static void start(Activity context, String title, long sprintId, long review, boolean resumable, boolean isReview, int reviewMode, int mode) {
        Intent intent = new Intent(context, SprintTestActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_SPRINT_ID, sprintId);
        intent.putExtra(EXTRA_REVIEW_ID, review);
        intent.putExtra(EXTRA_RESUMABLE, resumable);
        intent.putExtra(EXTRA_REVIEW, isReview);
        intent.putExtra(EXTRA_REVIEW_MODE, reviewMode); //回顾模式
        intent.putExtra(EXTRA_MODE, mode);
        context.startActivity(intent);
    }

    @Override
    public int initStatusBar() {
        // Returns the layout resource used for this screen.
        return R.layout.activity_train_test;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; onSelectEvent receives ProgressState events only
        // while the activity is registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews() {
        // Missing extras fall back to defaults: ids 0, flags false, reviewMode 0 and mode 1.
        title = getIntent().getStringExtra(EXTRA_TITLE);
        sprintId = getIntent().getLongExtra(EXTRA_SPRINT_ID, 0);
        reviewId = getIntent().getLongExtra(EXTRA_REVIEW_ID, 0);
        resumable = getIntent().getBooleanExtra(EXTRA_RESUMABLE, false);
        review = getIntent().getBooleanExtra(EXTRA_REVIEW, false);
        reviewMode = getIntent().getIntExtra(EXTRA_REVIEW_MODE, 0);
        mode = getIntent().getIntExtra(EXTRA_MODE, 1);
    }

    @Override
    public void initData() {
        tvTestName.setText(title);
        sprintQuestionPresenter = new SprintQuestionPresenter(this, SprintTestActivity.this);
        // One dialog instance serves both the resume prompt and the exit prompt, and each rewrites
        // the texts and button listeners before use.
        dialog = new ConfirmDialog(true, activity, R.layout.out_item, new int[]{R.id.ext_title, R.id.tv_content, R.id.center_cancel, R.id.center_ok});

        llCollect.setVisibility(View.GONE);
        llError.setVisibility(View.GONE);
        llSure.setVisibility(View.VISIBLE);

        // Only a timed test gets a start time and the submit control. A resumed session starts
        // from the seconds saved in onDestroy, and a new one starts from AppSession.lastLoginTime.
        if (!review) {
            if (resumable) {
                timeLeft = AppSession.lastUpdateTime;
            } else {
                timeLeft = AppSession.lastLoginTime;
            }
            testLeft.setVisibility(View.GONE);
            tvPut.setVisibility(View.VISIBLE);
            testLl.setVisibility(View.VISIBLE);
        }
        llSprintBack.setBackgroundColor(AppSession.getBackColor());
        llBom.setBackgroundColor(AppSession.getBackColor());
        llTestTitleBack.setBackgroundColor(AppSession.getBackColor());
        sprintStateView.getView(MultiStateView.ViewState.ERROR).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the login check returns true the retry is dropped; otherwise the load runs
                // again.
                if (AppSession.checkLoginOrRedirect(SprintTestActivity.this)) {
                    return;
                }
                loadQuestions();
            }
        });

        sprintStateView.getView(MultiStateView.ViewState.EMPTY).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadQuestions();
            }
        });

        ToolbarHelper.bindToolLayout(llBom, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.llCard:
                        if (AppSession.checkLoginOrRedirect(SprintTestActivity.this)) {
                            return;
                        }
                        // The answer card result comes back through showAnswerCard.
                        sprintQuestionPresenter.requestScantron(SprintTestActivity.this, sprintId, mode, reviewId);
                        break;
                    case R.id.llSure:
                        if (AppSession.checkLoginOrRedirect(SprintTestActivity.this)) {
                            return;
                        }
                        // Stops a tap made before the flat list reaches currentIndex, for example
                        // while the first page is still loading.
                        if (questions.size() <= currentIndex) {
                            ToastUtils.show("试题未加载完成");
                            return;
                        }

                        long questionId = questions.get(currentIndex).getQuestionId();
                        int pagerNum = questions.get(currentIndex).getPagerNum();
                        // A questionId of 0 is taken to mean this page's records have not arrived
                        // yet.
                        if (questionId == 0) {
                            ToastUtils.show("试题未加载完成");
                            return;
                        } else if (review) {
                            ToastUtils.show("试题回顾，不能标记");
                            return;
                        }

                        // The record and the new flag are captured now because currentIndex can
                        // change before showUncertainResult runs. The request sends 2 to clear a
                        // selected mark and 1 to set one.
                        uncertainRecord = questions.get(currentIndex);
                        uncertainValue = !ToolbarHelper.sureLayout.isSelected();
                        if (ToolbarHelper.sureLayout.isSelected()) {
                            sprintQuestionPresenter.remarkUncertain(SprintTestActivity.this, questionId, 2, pagerNum);
                        } else {
                            sprintQuestionPresenter.remarkUncertain(SprintTestActivity.this, questionId, 1, pagerNum);
                        }
                        break;
                    case R.id.llTool:
                        // The tool popup can change the background colour, and its listener
                        // repaints all three bars so they stay in step.
                        new ToolSettingsPopup.ToolSettingsPopupBuilder()
                                .setActivity(SprintTestActivity.this)
                                .setHideAll(review)
                                .setHideParse(true)
                                .setAnchorView(ToolbarHelper.collectLayout)
                                .build().setOnBackColorListener(new ToolSettingsPopup.BackColorListener() {
                            @Override
                            public void onBackColorChanged(int color) {
                                llBom.setBackgroundColor(color);
                                llTestTitleBack.setBackgroundColor(color);
                                llSprintBack.setBackgroundColor(color);
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void initListeners() {
        viewTrain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentIndex and currentPage in step with the pager, so toolbar actions
                // and page requests act on the visible question.
                currentIndex = position;
                currentPage = questions.get(currentIndex).getPagerNum();

                seq = questions.get(currentIndex).getSeq();
                // A seq of 0 means this position still holds an empty record, so its page is
                // fetched. Review uses the review request, and a test uses the page request.
                if (seq == 0) {
                    if (review) {
                        sprintQuestionPresenter.requestReviewQuestion(SprintTestActivity.this, reviewId, reviewMode, currentPage);
                    } else {
                        sprintQuestionPresenter.requestPage(SprintTestActivity.this, sprintId, currentPage);
                    }
                }
                // Shows the new question's uncertain flag on the toolbar button.
                ToolbarHelper.sureLayout.setSelected(questions.get(currentIndex).isIndeterminacy());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The first load starts here, once the page listener is attached.
        loadQuestions();
    }

    /**
     * Picks the first request: review questions, the resume prompt, or a fresh set of grouped
     * questions together with the timer. Every branch then sets LOADING, including the one where
     * the resume dialog is waiting for an answer.
     */
    private void loadQuestions() {
        if (review) { //如果是回看
            sprintQuestionPresenter.requestReviewQuestion(SprintTestActivity.this, reviewId, reviewMode, currentPage);
        } else if (resumable) {
            showResumeDialog();
        } else {
            sprintQuestionPresenter.requestGroupQuestions(SprintTestActivity.this, sprintId, false);
            startTimer();
        }

        sprintStateView.setViewState(MultiStateView.ViewState.LOADING);
    }


    private void startTimer() {
        // The starting value is scaled by 1000 here. After each tick, timeLeft holds the
        // countdown's remaining time in whole seconds.
        CountDownHelper.getInstance(timeLeft * 1000)
                .start()
                .setOnTimeListener(
                        new CountDownHelper.TimeListener() {
                            @Override
                            public void onTick(long millisUntilFinished, long elapsed) {
                                // Whole seconds from elapsed; for example, 90500 becomes 90.
                                // submitPaper sends this value.
                                AppSession.sessionStatus = (int) (elapsed / 1000);
                                timeLeft = millisUntilFinished / 1000;
                                tvTime.setText(CacheUtils.formatTime((millisUntilFinished)));
                            }

                            @Override
                            public void onFinish() {
                                // On expiry the paper is submitted with the elapsed time stored by
                                // the last tick, and the screen closes straight away without
                                // waiting for showSubmitResult.
                                submitPaper(timeLeft);
                                finish();
                            }
                        });
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onStart2() {

    }

    @Override
    public void showQuestions(SprintQuestionBean data) {
        // Handles one fetched page. With pages 3, size 10 and current 2 on the first load, pages 1
        // and 3 get 10 empty records each and page 2 gets the real ones, so there are 30 entries
        // and page 2 sits at indices 10 to 19.
        SprintQuestionBean.DataBean datas = data.getData();

        pageCount = datas.getPages();
        totalCount = datas.getTotal();
        currentPage = datas.getCurrent();
        int pageSize = datas.getSize();

        List<SprintQuestionBean.DataBean.RecordsBean> records = datas.getRecords();
        // Real records carry pagerNum just as empty ones do, and onPageSelected reads it to know
        // which page to request.
        for (int i = 0; i < records.size(); i++) {
            records.get(i).setPagerNum(datas.getCurrent());
        }

        for (int i = 0; i < pageCount; i++) {
            fillEmptyPages(pageSize, (i + 1));
        }

        // put replaces this page's empty list, so a later fetch swaps real records in without
        // moving the other pages.
        questionPages.put(currentPage, datas.getRecords());

        updateQuestionList(datas);
    }

    /**
     * A page that already has an entry, fetched or padded, is left alone, so the calls made on
     * each later response keep existing entries.
     */
    private void fillEmptyPages(int pageSize, int page) {
        List<SprintQuestionBean.DataBean.RecordsBean> pages = questionPages.get(page);
        if (pages == null) {
            List<SprintQuestionBean.DataBean.RecordsBean> emptyRecords = new ArrayList<>();
            for (int i = 0; i < pageSize; i++) {
                SprintQuestionBean.DataBean.RecordsBean emptyRecord = new SprintQuestionBean.DataBean.RecordsBean();
                emptyRecord.setPagerNum(page);
                emptyRecords.add(emptyRecord);
            }
            questionPages.put(page, emptyRecords);
        }
    }

    private void updateQuestionList(SprintQuestionBean.DataBean datas) {
        // Refilled in place because the adapter holds this same reference.
        questions.clear();
        for (List<SprintQuestionBean.DataBean.RecordsBean> records : questionPages.values()) {
            questions.addAll(records);
        }

        if (datas.getQuestionId() != 0) { //如果指定了试题那么就定位到一个位置上
            // When several records match, the last one wins, because the loop does not stop at the
            // first.
            for (int i = 0, count = questions.size(); i < count; i++) {
                if (questions.get(i).getQuestionId() == datas.getQuestionId()) {
                    currentIndex = i;
                }
            }
        }

        //显示列表
        if (sprintStateView != null) {
            sprintStateView.setViewState(MultiStateView.ViewState.CONTENT);
        }

        if (questions.size() > 0) {
            if (viewTrain != null) {
                // The adapter is built only once, and later pages only notify it. The jump to
                // currentIndex happens only on that first build.
                if (adapter == null) {
                    adapter = new SprintAdapter(getSupportFragmentManager(), questions, review, totalCount);
                    viewTrain.setAdapter(adapter);
                    viewTrain.setCurrentItem(currentIndex);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            if (sprintStateView != null) {
                sprintStateView.setViewState(MultiStateView.ViewState.EMPTY);
            }
        }

        // This bounds check keeps an empty list or a stale index from failing here.
        if (questions.size() > currentIndex) {
            ToolbarHelper.sureLayout.setSelected(questions.get(currentIndex).isIndeterminacy());
        }
    }

    @Override
    public void onResult(String message) {
        // Any error from the presenter switches to the error state, and tapping that view retries
        // the load.
        if (sprintStateView != null) {
            sprintStateView.setViewState(MultiStateView.ViewState.ERROR);
        }
    }

    @Override
    public void showAnswerCard(AswerWordBean abswerCardData) {
        // Passes the seq of the visible question so the card can mark it.
        if (questions.size() > currentIndex) {
            seq = questions.get(currentIndex).getSeq();
        }

        new SprintAnswerCardPopup.Builder()
                .setActivity(this)
                .setData(abswerCardData)
                .setCurrentSeq(seq)
                .setState(AppSession.fontSizeCache)
                .setBackgroundColor(AppSession.getBackColor())
                .setView(llCollect)
                .build()
                .setOnWorkPagerNumListener(new SprintAnswerCardPopup.WorkPagerNumListener() {
                    @Override
                    public void onWorkPageSelected(int workPagerNum, int position) {
                        // The load check reads the question at currentIndex before the jump
                        // happens. position is treated as one-based, so position 5 selects index
                        // 4.
                        seq = questions.get(currentIndex).getSeq();
                        if (seq == 0) {
                            if (review) { //加载更多
                                sprintQuestionPresenter.requestReviewQuestion(SprintTestActivity.this, reviewId, reviewMode, currentPage);
                            } else {
                                sprintQuestionPresenter.requestPage(SprintTestActivity.this, sprintId, workPagerNum);
                            }
                        }
                        currentIndex = position - 1;
                        viewTrain.setCurrentItem(currentIndex);
                    }
                });
    }

    @Override
    public void showUncertainResult(String data19) {
        // The flag goes to the record that was marked, and the button follows the question
        // now shown.
        if (uncertainRecord != null) {
            uncertainRecord.setIndeterminacy(uncertainValue);
        }
        if (questions.size() > currentIndex) {
            ToolbarHelper.sureLayout.setSelected(questions.get(currentIndex).isIndeterminacy());
        }
    }

    @Override
    public void showSubmitResult(SprintPutBean dataBean) {
        // Hands the submit result to the completion screen and closes this one.
        SprintCompleteActivity.start(this, dataBean.getData());
        finish();
    }

    /**
     * Both buttons dismiss the dialog, start the timer and request grouped questions. They differ
     * only in the flag they pass: false for starting over and true for continuing. The dialog
     * cannot be cancelled, so one of them must be chosen.
     */
    private void showResumeDialog() {
        dialog.show();
        dialog.setCancelable(false);

        TextView dialogTitle = dialog.findViewById(R.id.ext_title);
        dialogTitle.setText(title);

        TextView dialogContent = dialog.findViewById(R.id.tv_content);
        dialogContent.setText("是否继续上次学习");

        TextView cancel = dialog.findViewById(R.id.center_cancel);
        cancel.setText("重新组题");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppSession.checkLoginOrRedirect(SprintTestActivity.this)) {
                    return;
                }

                dialog.dismiss();
                // 开始计时
                startTimer();
                sprintQuestionPresenter.requestGroupQuestions(SprintTestActivity.this, sprintId, false);
            }
        });

        TextView ok = dialog.findViewById(R.id.center_ok);
        ok.setText("继续");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppSession.checkLoginOrRedirect(SprintTestActivity.this)) {
                    return;
                }

                dialog.dismiss();
                // 开始计时
                startTimer();
                sprintQuestionPresenter.requestGroupQuestions(SprintTestActivity.this, sprintId, true);
            }
        });
    }

    @OnClick({R.id.testLeft, R.id.tvPut})
    public void onViewClicked(View view) {
        // testLeft is the exit control shown in review, and tvPut submits with the current
        // remaining seconds.
        switch (view.getId()) {
            case R.id.testLeft:
                // 显示退出对话框
                showExitDialog("确定要退出试题回顾吗？");
                break;
            case R.id.tvPut:
                if (AppSession.checkLoginOrRedirect(SprintTestActivity.this)) {
                    return;
                }
                // 提交试题
                submitPaper(timeLeft);
                break;
        }
    }

    /**
     * Back never closes the screen directly; it opens the exit prompt with text that matches
     * review or test mode.
     */
    @Override
    public void onBackPressed() {
        // 显示退出对话框
        if (review) {
            showExitDialog("确定要退出试题回顾吗？");
        } else {
            showExitDialog("下次进入可继续答题或重新组题");
        }
    }

    /**
     * Both buttons are rebound each time because the shared dialog may still carry the resume
     * handlers. OK finishes the activity, and Cancel only dismisses the dialog.
     */
    private void showExitDialog(String content) {
        dialog.show();

        TextView text = dialog.findViewById(R.id.ext_title);
        TextView dialogTitle = dialog.findViewById(R.id.tv_content);
        TextView cancel = dialog.findViewById(R.id.center_cancel);
        TextView ok = dialog.findViewById(R.id.center_ok);

        ok.setText("确定");
        text.setText("是否现在退出");
        dialogTitle.setText(content);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectEvent(ProgressState event) {
        // Treats event.getProgress() as a zero-based index. With totalCount 30, progress 29 moves
        // to the last item and progress 30 shows the last-question toast.
        if (event.getStarted()) {
            if (totalCount > event.getProgress()) {
                viewTrain.setCurrentItem(event.getProgress());
            } else {
                ToastUtils.show("已经是最后一道题");
            }
        }
    }

    private void submitPaper(long timeLeft19) {
        // The countdown is cancelled first so it cannot fire a second submission from onFinish.
        CountDownHelper.getInstance(timeLeft19).cancel();
        // The time sent is AppSession.sessionStatus, the elapsed seconds from the last tick, not
        // the timeLeft19 argument.
        sprintQuestionPresenter.submitQuestions(this, sprintId, AppSession.sessionStatus);
    }

    @Override
    public void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog window from staying attached to a
        // destroyed activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
        AudioPlayer.getInstance().release();
        EventBus.getDefault().unregister(this);
        CountDownHelper.getInstance(timeLeft).cancel();
        // Saving the remaining seconds lets a later resumable launch restart the countdown from
        // here through initData.
        AppSession.lastUpdateTime = timeLeft;
    }
}
