/*
 * Runs a question set. It loads questions through QuestionPresenter and shows one parent question
 * per ViewPager page. In exam mode it also drives a countdown and a submission that lead to
 * CompleteActivity. Static QuestionState (category, test name, current question id, scantron) is
 * written here, read by the mark tips and by CompleteActivity's restart, and reset in onDestroy. A
 * bottom sliding drawer holds the mark and tool controls; opening it locks paging and dims the
 * content. EventBus events, registered in onCreate and unregistered in onDestroy, move pages,
 * update marks and forward option selection.
 */
package com.elvono.navigator.ui.question;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.kennyc.view.MultiStateView;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.question.QuestionParentAdapter;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.QuestionBean;
import com.elvono.navigator.bean.QuestionDataBean;
import com.elvono.navigator.bean.QuestionScoreBean;
import com.elvono.navigator.widget.FitTextView;
import com.elvono.navigator.widget.MySlidingDrawer;
import com.elvono.navigator.widget.NoScrollViewPager;
import com.youth.banner.transformer.DepthPageTransformer;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AudioPlayer;
import unnamed.AppCleaner;
import unnamed.CacheUtils;
import unnamed.CountDownManager;
import unnamed.ExerciseManager;
import unnamed.MarkManager;
import unnamed.AppSession;
import unnamed.VoiceRecordManager;
import unnamed.QuestionNextEvent;
import unnamed.QuestionPagerHelper;
import unnamed.QuestionParentPosEvent;
import unnamed.QuestionPresenter;
import unnamed.QuestionSelectEvent;
import unnamed.QuestionState;
import unnamed.QuestionStateEvent;
import unnamed.QuestionView;
import unnamed.RecordManager;
import unnamed.ToolSettingsPopup;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QuestionActivity extends BaseActivity implements QuestionView {

    @BindView(R.id.tvTestName)
    public FitTextView tvTestName;
    @BindView(R.id.testLeft)
    public ImageView testLeft;
    @BindView(R.id.tvPut)
    public TextView testPut;
    @BindView(R.id.llTestTitleBack)
    public LinearLayout llTestTitleBack;
    @BindView(R.id.llQuestionBack)
    public LinearLayout llQuestionBack;
    @BindView(R.id.testLl)
    public LinearLayout testTime;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.llBom)
    public LinearLayout llBom;
    @BindView(R.id.questionStateView)
    public MultiStateView questionStateView;
    @BindView(R.id.view_train)
    public NoScrollViewPager viewTrain;
    @BindView(R.id.frMainBack)
    public FrameLayout frMainBack;
    @BindView(R.id.slidingDrawer)
    public MySlidingDrawer slidingDrawer;
    @BindView(R.id.viewBar)
    public View viewBar;
    @BindView(R.id.viewLine)
    public View viewLine;
    @BindView(R.id.viewBarLine)
    public View viewBarLine;

    public QuestionDataBean.DataBean questionData;    //试卷题目数据
    public QuestionPresenter presenter;
    public String testName = "";
    public QuestionParentAdapter parentAdapter;
    public String catId = "";
    public long elapsedTime = 0L; // 记录用时
    public ToolSettingsPopup toolPopup;

    public static void start(Activity activity, String testName, String catId) {
        Intent intent = new Intent(activity, QuestionActivity.class);
        intent.putExtra("name", testName);
        intent.putExtra("catid", catId);
        activity.startActivity(intent);
    }

    /**
     * Mirror of onDrawerOpened; the two have to be changed together.
     */
    private void onDrawerClosed() {
        // 关闭底部工具栏后，允许在学习页面进行左右滑动翻页
        viewTrain.setNoScroll(false);

        slidingDrawer.setClickable(false);

        // 关闭底部工具栏后，activity正文恢复正常状态
        if (frMainBack.getForeground() != null)
            frMainBack.getForeground().setAlpha(0);
    }

    /**
     * Initialises MarkManager with the drawer before attaching the listeners. The three ids given
     * to setTouchableIds are the same ones the other-click switch handles, so adding a control
     * means updating both.
     */
    private void initDrawer() {
        MarkManager.getInstance().init(this, slidingDrawer);

        // The foreground drawable may be absent, hence this null check here and in both drawer
        // callbacks.
        if (frMainBack.getForeground() != null)
            frMainBack.getForeground().setAlpha(0);

        slidingDrawer.setOnDrawerCloseListener(this::onDrawerClosed);

        slidingDrawer.setOnDrawerOpenListener(this::onDrawerOpened);

        slidingDrawer.setHandleId(R.id.llCard);

        slidingDrawer.setTouchableIds(new int[]{R.id.llTool, R.id.llCollect, R.id.llUncertain});

        slidingDrawer.setOnOtherClickListener(id -> {
            switch (id) {
                case R.id.llTool:
                    // A new popup is built on every tap, and only the latest one is kept in
                    // toolPopup, which onDestroy dismisses.
                    toolPopup = new ToolSettingsPopup.ToolSettingsPopupBuilder()
                            .setActivity(this)
                            .setAnchorView(slidingDrawer)
                            .build();
                    // After a background colour change, the title views re-read night mode and
                    // MarkManager is notified.
                    toolPopup.setOnBackColorListener(color -> {
                                updateSelectedState();
                                MarkManager.getInstance().notifyChanged();
                            });
                    break;
                case R.id.llCollect:
                    // The tip acts on the question id last stored by onPageSelected or
                    // onQuestionEvent.
                    QuestionState.showTip(this, (LinearLayout) slidingDrawer.findViewById(R.id.llCollect), "收藏", QuestionState.questionId);
                    break;
                case R.id.llUncertain:
                    QuestionState.showTip(this, (LinearLayout) slidingDrawer.findViewById(R.id.llUncertain), "不确定", QuestionState.questionId);
                    break;
            }
        });
    }

    private void onDrawerOpened() {
        MarkManager.getInstance().refresh();

        // 如果底部工具栏打开了，就不允许在学习页面进行左右滑动翻页
        viewTrain.setNoScroll(true);

        slidingDrawer.setClickable(true);

        // 打开底部工具栏后，activity正文增加蒙层
        if (frMainBack.getForeground() != null)
            frMainBack.getForeground().setAlpha(127);
    }

    /**
     * Each view's selected state mirrors the night-mode flag, so setting it false also restores
     * the day styling.
     */
    private void updateSelectedState() {
        llQuestionBack.setSelected(AppSession.isNightMode());
        llTestTitleBack.setSelected(AppSession.isNightMode());
        viewBar.setSelected(AppSession.isNightMode());
        tvTestName.setSelected(AppSession.isNightMode());
        viewLine.setSelected(AppSession.isNightMode());
        viewBarLine.setSelected(AppSession.isNightMode());
        testPut.setSelected(AppSession.isNightMode());
        tvTime.setSelected(AppSession.isNightMode());
    }

    private void startCountdown() {
        // The same exam test (exam flag plus a non-empty user id) gates the countdown, the title
        // bar layout, back handling and pause/resume. Changing it in one place and not the others
        // leaves them out of step.
        if (QuestionState.isExamMode && !CacheUtils.isEmpty(QuestionState.userId)) {
            // User submission only becomes possible once a countdown starts; initViews disables it
            // first.
            testPut.setClickable(true);
            CountDownManager.getInstance()
                    .setDuration(QuestionState.countdownSeconds * 1000L)
                    .build()
                    .setOnTimeListener(new CountDownManager.CountDownListener() {
                        @Override
                        public void onTick(long remainTime, long elapsedTime) {
                            QuestionActivity.this.elapsedTime = elapsedTime;
                            // tvTime is nulled by the binding's unbind, so ticks that arrive after
                            // that skip the display.
                            if (tvTime != null)
                                tvTime.setText(CacheUtils.formatTime(remainTime));
                        }

                        @Override
                        public void onFinish() {
                            // On time-out, submits whatever answers questionData holds and closes
                            // the screen immediately, without waiting for the score.
                            presenter.submit(questionData);
                            finish();
                        }
                    });
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        // Checked for null because unbind nulls this field.
        if (questionStateView != null)
            questionStateView.setViewState(MultiStateView.ViewState.ERROR);
    }

    public void readIntentExtras() {
        // Either extra is null if the caller did not go through start.
        testName = getIntent().getStringExtra("name");
        catId = getIntent().getStringExtra("catid");
    }

    @Override
    public void initData() {
        // Relies on presenter and catId being set in initViews. This method is also the retry
        // handler for the error and empty states, so it can run more than once.
        presenter.loadQuestions(this, catId, testName);
        questionStateView.setViewState(MultiStateView.ViewState.LOADING);
    }

    @Override
    public void initViews() {
        readIntentExtras();
        // CompleteActivity uses these QuestionState copies to restart the same test.
        QuestionState.catId = catId;
        tvTestName.setText(testName);
        // Stays disabled until startCountdown enables it.
        testPut.setClickable(false);
        presenter = new QuestionPresenter(this, this);
        QuestionState.testName = testName;

        updateSelectedState();
        questionStateView.getView(MultiStateView.ViewState.ERROR)
                .setOnClickListener(view -> initData());
        questionStateView.getView(MultiStateView.ViewState.EMPTY)
                .setOnClickListener(view -> initData());

        initDrawer();

        // Exam mode hides the back arrow and shows the timer and submit button; otherwise the
        // reverse.
        if (QuestionState.isExamMode && !CacheUtils.isEmpty(QuestionState.userId)) {
            testLeft.setVisibility(View.GONE);
            testTime.setVisibility(View.VISIBLE);
            testPut.setVisibility(View.VISIBLE);
        } else {
            testLeft.setVisibility(View.VISIBLE);
            testTime.setVisibility(View.GONE);
            testPut.setVisibility(View.GONE);
        }

        // VoiceRecordManager keeps this pager until onDestroy sets it back to null.
        VoiceRecordManager.getInstance().setPager(viewTrain);

        new QuestionPagerHelper(this).setup(viewTrain);
    }

    @Override
    public void showQuestions(QuestionDataBean baseBean) {
        questionData = baseBean.getData();

        QuestionState.scantron = questionData.getQuestionScantron();
        QuestionState.setScantron(questionData.getQuestionScantron());

        // An empty list shows the EMPTY state, and clicking that state retries the load.
        if (questionData.getQuestion().size() > 0) {
            MarkManager.getInstance().refresh();

            questionStateView.setViewState(MultiStateView.ViewState.CONTENT);

            parentAdapter = new QuestionParentAdapter(getSupportFragmentManager(),
                    questionData.getQuestion(), true);

            viewTrain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Cancels any toast left over from the previous page.
                    ToastUtils.cancel();

                    List<QuestionDataBean.DataBean.QuestionBean.ChildrenQuestionListBean> data = questionData.getQuestion().get(position).getChildrenQuestionList();
                    // Only a page with exactly one child question updates the current id and
                    // marks. Pages with several children leave the id unchanged here.
                    if (data.size() == 1) {
                        QuestionDataBean.DataBean.QuestionBean.ChildrenQuestionListBean bean = data.get(0);
                        QuestionState.questionId = bean.getQid();
                        MarkManager.getInstance().updateMarks(bean.isFavoriteq(), bean.isUncertainq());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            viewTrain.setAdapter(parentAdapter);
            viewTrain.setPageTransformer(true, new DepthPageTransformer());

            // The countdown starts only after the questions are on screen.
            startCountdown();
        } else {
            questionStateView.setViewState(MultiStateView.ViewState.EMPTY);
        }
    }

    @Override
    public void showScore(QuestionScoreBean baseBean) {
        // elapsedTime is only set by onTick, so outside exam mode the result screen receives 0.
        CompleteActivity.start(this, baseBean.getData(), elapsedTime);
        finish();
    }

    @Override
    public void initListeners() {}

    @Override
    public void showQuestions(QuestionBean bean) {}

    @Override
    public void onStart2() {}

    @Override
    public void onComplete() {}

    @Override
    public void onResult(String data) {
        showError(data);
    }

    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}

    @Override
    public void onBackPressed() {
        // In exam mode the back key hands control to the presenter instead of closing the screen.
        if (QuestionState.isExamMode && !CacheUtils.isEmpty(QuestionState.userId)) {
            presenter.exitExam();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the unregister at the end of onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public int initStatusBar() {
        return R.layout.activity_question;
    }

    @OnClick({R.id.testLeft, R.id.tvPut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.testLeft:
                finish();
                break;
            case R.id.tvPut:
                // Goes through submitByUser, unlike the time-out path, which calls submit.
                presenter.submitByUser(questionData);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The countdown pauses in onStop and resumes here, so it does not run while the screen is
        // hidden.
        if (QuestionState.isExamMode && !CacheUtils.isEmpty(QuestionState.userId))
            CountDownManager.getInstance().resume();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (QuestionState.isExamMode && !CacheUtils.isEmpty(QuestionState.userId))
            CountDownManager.getInstance().pause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuestionEvent(QuestionStateEvent event) {
        QuestionState.questionId = event.getQuestionId();
        MarkManager.getInstance().updateMarks(event.isFavorite(), event.isUncertain());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuestionParentPosEvent(QuestionParentPosEvent event) {
        int pPos = event.getPosition();
        // The event position is one-based, so position 3 selects page index 2. The selected option
        // is then re-posted as a QuestionSelectEvent.
        viewTrain.setCurrentItem(pPos - 1);

        QuestionSelectEvent qse = new QuestionSelectEvent();
        qse.setPosition(event.getSelectedOption());

        EventBus.getDefault().post(qse);
    }


    @Override
    public void onDestroy() {
        // Clears this session's shared managers and QuestionState before the base teardown; the
        // EventBus registration is removed last.
        ExerciseManager.getInstance().getCurrent().clear();
        RecordManager.getInstance().getRecord().save();
        AudioPlayer.getInstance().release();
        CountDownManager.getInstance().release();
        QuestionState.reset();
        AppCleaner.clean();
        if (toolPopup != null) toolPopup.dismiss();
        VoiceRecordManager.getInstance().setPager(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuestionNextEvent(QuestionNextEvent event) {
        // Events can arrive before showQuestions has created parentAdapter.
        if (viewTrain == null || parentAdapter == null) return;

        int count = parentAdapter.getCount();
        int position = event.getPosition();

        // Positions are zero-based here. With 10 pages, position 9 shows the last page and
        // position 10 shows the last-question toast.
        if (count > position)
            viewTrain.setCurrentItem(position);
        else
            showToast("已经是最后一题");

    }
}
