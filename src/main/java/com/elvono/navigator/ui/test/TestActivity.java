/*
 * Runs a question session whose behaviour is chosen by the "tag" extra, kept in mode. initViews
 * reads the launch extras, initData wires the toolbar and sets what it shows, and initListeners
 * fills the pager; because each of these branches on mode, initViews must run first. Practice and
 * review modes read their questions straight from ExerciseDb. "章节测试", "收藏测试", "错题测试" and "不确定测试"
 * instead ask ChapterTestPresenter for a question set, and showTest has TrainingDownloadTask store
 * it before it is read back. setupQuestions builds one TrainTestFragment per question, and modes
 * containing "测试" run a countdown and submit through QuestionActionPresenter, whose
 * showActionResult opens the result page. Public static fields carry position, timing and
 * chapterType, and onDestroy resets them.
 */
package com.elvono.navigator.ui.test;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.FragmentAdapter;
import com.elvono.navigator.adapter.FragmentStateAdapter;
import com.elvono.navigator.base.BaseFragmentActivity;
import com.elvono.navigator.bean.DBExercisesBean;
import com.elvono.navigator.bean.TestBean;
import com.elvono.navigator.fragment.train_test.TrainTestFragment;
import com.elvono.navigator.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnswerCardPopup;
import unnamed.AudioPlayer;
import unnamed.AppSession;
import unnamed.ChapterTestPresenter;
import unnamed.ChapterTestView;
import unnamed.TrainDbManager;
import org.greenrobot.eventbus.EventBus;
import unnamed.ExerciseDb;
import unnamed.LoadingDialog;
import unnamed.ConfirmDialog;
import unnamed.CustomPopupWindow;
import unnamed.ProgressState;
import unnamed.QuestionActionPresenter;
import unnamed.QuestionActionView;
import unnamed.QuestionRequests;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToolSettingsPopup;
import unnamed.ToolbarHelper;
import unnamed.TrainingDownloadTask;
import unnamed.ValueHolder;
import unnamed.VoiceRecordManager;
import unnamed.DeviceUtils;
import unnamed.CacheUtils;

/**
 * Both presenters are built with this instance as their view, so their replies come back through
 * showTest, showActionResult, onResult, onComplete and onStart2. The EventBus handlers only move
 * the pager.
 */
public class TestActivity extends BaseFragmentActivity implements QuestionActionView, ChapterTestView {

    @BindView(R.id.llBom)
    LinearLayout llBom;
    @BindView(R.id.view_train)
    NoScrollViewPager viewTrain;
    /**
     * Defaults to 0 when the "catid" extra is missing. It serves as the parent id in ExerciseDb
     * queries, as the request parameter "catid" and as the key for the saved practice position.
     */
    private long catId = 0;
    private String titleName = "";
    /**
     * Every switch in the class branches on this value. It is compared as exact strings, except in
     * setupQuestions and onBackPressed, which test contains("测试").
     */
    private String mode = "";
    /**
     * Sends the toolbar marks, error reports and final submissions. Its replies arrive in
     * showActionResult, keyed by the tag string given with each request.
     */
    private QuestionActionPresenter httpHelper;
    /**
     * Sends the test question request built by requestTrainingData. Its reply arrives in showTest.
     */
    private ChapterTestPresenter dataLoader;
    /**
     * Holds the size of the list passed to the most recent setupQuestions call. Each page receives
     * it as its total, and the submit dialog title shows it.
     */
    private int totalCount = 0;
    /**
     * Gives the 1-based number of the next page. initListeners resets it to 0 before reloading, so
     * a reload numbers pages from 1 again.
     */
    private int questionCount = 0;
    private FragmentAdapter fragmentAdapter;
    private FragmentStateAdapter stateAdapter;
    /**
     * Holds the pages given to whichever adapter initListeners or showTest creates. setupQuestions
     * appends to it, and the llDel branch checks it to decide between rebuilding and finishing.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> fragmentTitles = new ArrayList<>();
    /**
     * Set to true only for the five test modes in initData. It is passed to ToolSettingsPopup as
     * setHideParse.
     */
    private boolean isTest = false;

    /**
     * Stores the page index plus one, so page 0 is stored as 1. The answer card receives this
     * value, and onDestroy sets it back to 1.
     */
    public static int currentPosition = 1;
    private LoadingDialog loadingDialog;
    /**
     * updateQuestionState recomputes this from the question type each time a page is selected. The
     * tool popup receives it through setHideTg.
     */
    private boolean showAnswerTool = false;
    /**
     * A single dialog is shared by the continue prompt, the submit prompt and the exit prompt.
     * Each one rewrites the texts and click listeners before the user can act, so none depends on
     * what the previous one set.
     */
    private ConfirmDialog completeDialog;
    @BindView(R.id.llTestTitleBack)
    LinearLayout llTestTitleBack;
    @BindView(R.id.tvTestName)
    TextView tvTestName;
    @BindView(R.id.testLeft)
    ImageView testLeft;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.testLl)
    LinearLayout testLl;
    @BindView(R.id.tvPut)
    TextView tvPut;
    private CustomPopupWindow popupWindow;
    private EditText answerEditText;
    private TextView submitButton;
    /**
     * Holds the error category from the radio group, from 1 to 5, and starts at 1 if no button is
     * checked. Because it is a field, a new error popup starts from the last value chosen.
     */
    private int selectedType = 1;
    /**
     * The question list, indexed in step with the pager pages because setupQuestions builds the
     * fragments in list order after sorting. Every toolbar action and the error report read
     * exercises.get(viewTrain.getCurrentItem()), so the list and the pages must stay aligned.
     */
    private List<DBExercisesBean> exercises = new ArrayList<>();
    /**
     * Records the wall-clock time at which setupQuestions starts a test.
     */
    public static long startTime;
    /**
     * Updated on every tick. submitResult subtracts it from the full duration to get the elapsed
     * time, and onDestroy sets it back to 0.
     */
    public static long remainingTime;
    /**
     * The duration is read once, when the activity object is built, so AppSession.lastSyncTime must
     * already be set by then. A value of 0 falls back to 60 minutes (3,600,000 ms); 90 minutes
     * gives 5,400,000 ms. The timer ticks every 1000 ms, and on expiry it submits and closes the
     * screen.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(AppSession.lastSyncTime == 0 ? 60 * 60 * 1000 : AppSession.lastSyncTime * 60L * 1000L, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The value is kept in a static field so that submitResult can read the time left even
            // after the timer has stopped.
            remainingTime = millisUntilFinished;
            tvTime.setText(CacheUtils.formatTime(remainingTime));
        }

        @Override
        public void onFinish() {
            // The submission goes out before the screen closes. The result page opens only if
            // showActionResult later receives the "模拟提交" or "测试提交" reply.
            submitResult();
            finish();
        }
    };
    /**
     * Created when the server reports trainings "0", or by either button of the continue prompt.
     * It is therefore in place before the follow-up response reaches showTest. onDestroy cancels
     * it.
     */
    private TrainingDownloadTask loadTask;
    /**
     * Set to 1 for "章节测试", 2 for "收藏测试", 3 for "不确定测试" and 4 for "错题测试" before the request is
     * sent. showTest uses the value 4 to filter the questions, and onDestroy resets it to 0.
     */
    public static int chapterType = 0;

    @Override
    public int initStatusBar() {
        return R.layout.activity_train_test;
    }

    @Override
    public void initViews() {
        titleName = getIntent().getStringExtra("name");
        catId = getIntent().getLongExtra("catid", 0);
        mode = getIntent().getStringExtra("tag");
        // Registration lets onSelectEvent and onTestCurrentEvent receive events. It is paired with
        // the unregister call at the end of onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Creates the presenters and the shared dialog that later steps use, so it must run before
     * initListeners starts any request or toolbar action.
     */
    @Override
    public void initData() {
        httpHelper = new QuestionActionPresenter(this, this);
        dataLoader = new ChapterTestPresenter(this, this);
        loadingDialog = new LoadingDialog(this, false);
        llBom.setBackgroundColor(AppSession.getBackColor());
        llTestTitleBack.setBackgroundColor(AppSession.getBackColor());

        tvTestName.setText(titleName);
        // The pager is handed to the VoiceRecordManager singleton, so that object refers to this
        // screen's pager.
        VoiceRecordManager.getInstance().setPager(viewTrain);
        // A single listener serves every toolbar button, telling them apart by view id. Each
        // branch acts on the question at the pager's current item.
        ToolbarHelper.bindToolLayout(llBom, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the toolbar when there is no question at the current page. For example,
                // with an empty list and current item 0, 0 <= 0 returns early instead of calling
                // get(0) on an empty list.
                if (exercises.size() <= viewTrain.getCurrentItem()) return;
                DBExercisesBean exercisesBean = exercises.get(viewTrain.getCurrentItem());
                switch (v.getId()) {
                    case R.id.llSure:
                        // The toggle follows the selected state of the layout, not the bean. The
                        // request tag later makes showActionResult set flag 3 (add) or 4 (remove),
                        // while the bean fields change immediately and are saved by the update
                        // after the switch.
                        if (!ToolbarHelper.sureLayout.isSelected()) {
                            QuestionRequests.requestQuestionMark(TestActivity.this, httpHelper,
                                    exercises.get(viewTrain.getCurrentItem()).getQid(), "不确定新增");
                            exercisesBean.setTestNoSure(1);
                            exercisesBean.setNoSure(1);
                            ToolbarHelper.sureLayout.setSelected(true);
                            ToastUtils.show("添加不确定成功");
                        } else {
                            QuestionRequests.requestQuestionMark(TestActivity.this, httpHelper,
                                    exercises.get(viewTrain.getCurrentItem()).getQid(), "不确定删除");
                            exercisesBean.setTestNoSure(0);
                            exercisesBean.setNoSure(0);
                            ToolbarHelper.sureLayout.setSelected(false);
                            ToastUtils.show("取消不确定成功");
                        }
                        break;
                    case R.id.llDel:
                        // Nothing happens unless ExerciseDb.clearErrorByRef returns true. When
                        // pages exist, the pager views are removed and initListeners reloads the
                        // list and pages for the current mode. With no pages, the screen finishes.
                        if (ExerciseDb.clearErrorByRef(exercises.get(viewTrain.getCurrentItem()).getQid())) {
                            QuestionRequests.requestQuestionMark(TestActivity.this, httpHelper,
                                    exercises.get(viewTrain.getCurrentItem()).getQid(), "错题删除");
                            if (fragments.size() > 0) {
                                viewTrain.removeAllViews();
                                initListeners();
                                ToastUtils.show("删除错题成功");
                            } else {
                                finish();
                            }
                        }
                        break;
                    case R.id.llCollect:
                        // Works like the uncertain toggle. The "收藏新增" and "收藏删除" tags lead to
                        // flags 1 and 2 in showActionResult.
                        if (!ToolbarHelper.collectLayout.isSelected()) {
                            QuestionRequests.requestQuestionMark(TestActivity.this, httpHelper,
                                    exercises.get(viewTrain.getCurrentItem()).getQid(), "收藏新增");
                            exercisesBean.setCollect(1);
                            ToolbarHelper.collectLayout.setSelected(true);
                            ToastUtils.show("收藏成功");
                        } else {
                            QuestionRequests.requestQuestionMark(TestActivity.this, httpHelper,
                                    exercises.get(viewTrain.getCurrentItem()).getQid(), "收藏删除");
                            exercisesBean.setCollect(0);
                            ToolbarHelper.collectLayout.setSelected(false);
                            ToastUtils.show("取消收藏成功");
                        }
                        break;
                    case R.id.llCard:
                        // For every mode except "查看错题" and "不确定题", the list is replaced by
                        // ExerciseDb.findByFlag(0) before the card opens. The other buttons then
                        // index into that replaced list.
                        switch (mode) {
                            case "查看错题":
                            case "不确定题":
                                break;
                            default:
                                exercises = ExerciseDb.findByFlag(0);
                                break;
                        }
                        // The card receives catId through setTimeSpan, along with the list, the
                        // 1-based currentPosition and mode, and is anchored at the collect layout.
                        new AnswerCardPopup.CardBuilder().setActivity(TestActivity.this).setTimeSpan(catId)
                                .setExercises(exercises)
                                .setPosition(currentPosition)
                                .setType(mode)
                                .setBackgroundColor(AppSession.getBackColor())
                                .setView(ToolbarHelper.collectLayout)
                                .build();
                        break;
                    case R.id.llTool:
                        new ToolSettingsPopup.ToolSettingsPopupBuilder().setActivity(TestActivity.this)
                                .setHideParse(isTest).setHideTg(showAnswerTool)
                                .setAnchorView(ToolbarHelper.collectLayout)
                                .build().setOnBackColorListener(new ToolSettingsPopup.BackColorListener() {
                            @Override
                            public void onBackColorChanged(int color) {
                                // A colour picked in the popup repaints only the two bars here.
                                // initData read the initial colour from AppSession.getBackColor.
                                llBom.setBackgroundColor(color);
                                llTestTitleBack.setBackgroundColor(color);
                            }
                        });
                        break;
                    case R.id.llError:
                        showErrorPopup();
                        break;
                }
                // Runs after every branch, including the card, tool and error branches, so the
                // bean is written back even when none of its fields changed.
                ExerciseDb.update(exercisesBean);
            }
        });

        // Chooses which toolbar buttons are visible. Practice and review modes show collect,
        // "不确定练习" and the test modes show uncertain, and "错题练习" shows delete. Test modes also
        // reveal the timer row and the submit button and hide the back arrow. A mode not listed,
        // such as "免费试用", keeps the layout's default visibility.
        switch (mode) {
            case "章节练习":
            case "收藏练习":
            case "查看错题":
            case "试题回顾":
            case "已做新题":
            case "未做新题":
            case "未做题":
            case "已做题":
            case "不确定题":
                ToolbarHelper.collectLayout.setVisibility(View.VISIBLE);
                ToolbarHelper.sureLayout.setVisibility(View.GONE);
                break;
            case "不确定练习":
                ToolbarHelper.sureLayout.setVisibility(View.VISIBLE);
                ToolbarHelper.collectLayout.setVisibility(View.GONE);
                break;
            case "模拟测试":
            case "章节测试":
            case "收藏测试":
            case "错题测试":
            case "不确定测试":
                isTest = true;
                ToolbarHelper.sureLayout.setVisibility(View.VISIBLE);
                ToolbarHelper.collectLayout.setVisibility(View.GONE);
                testLl.setVisibility(View.VISIBLE);
                tvPut.setVisibility(View.VISIBLE);
                testLeft.setVisibility(View.GONE);
                break;
            case "错题练习":
                ToolbarHelper.delLayout.setVisibility(View.VISIBLE);
                ToolbarHelper.collectLayout.setVisibility(View.GONE);
                break;
        }

        // The dialog is built once with the ids of its title, content, cancel and ok views, which
        // the three prompts look up later.
        completeDialog = new ConfirmDialog(true, activity, R.layout.out_item,
                new int[]{R.id.ext_title, R.id.tv_content, R.id.center_cancel, R.id.center_ok});
    }

    /**
     * 答题提交错误
     */
    private void showErrorPopup() {
        // A new popup is built on every call and replaces the previous popupWindow reference. Its
        // listeners are bound before it is created, and it opens below tvPut.
        View contentView = LayoutInflater.from(this).inflate(R.layout.test_souse_item, null);
        bindPopupViews(contentView);
        popupWindow = new CustomPopupWindow.PopupBuilder(this)
                .setView(contentView)//设置显示的布局
                .setOutsideTouchable(true)//设置外部是否可以点击
                .setFocusable(true)//设置是否可以获取焦点
                .setBgDarkAlpha(0.7f)//设置屏幕透明度
                .setAnimationStyle(R.style.mypopwindow_anim_style)//设置动画
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//设置PopupWindow的宽和高
                .setElevation(16)
                .create()//创建PopupWindow
                .showAsDropDown(tvPut, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The radio group only updates selectedType. The submit button sends type, qid and content for
     * the current page's question under the tag "提交错误". showActionResult closes the popup and
     * hides the keyboard when the reply arrives.
     */
    private void bindPopupViews(View contentView) {
        RadioGroup radioGroup = contentView.findViewById(R.id.rg_test);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_test1:
                        selectedType = 1;
                        break;
                    case R.id.rb_test2:
                        selectedType = 2;
                        break;
                    case R.id.rb_test3:
                        selectedType = 3;
                        break;
                    case R.id.rb_test4:
                        selectedType = 4;
                        break;
                    case R.id.rb_test5:
                        selectedType = 5;
                        break;
                }
            }
        });
        answerEditText = contentView.findViewById(R.id.edit_test);
        submitButton = contentView.findViewById(R.id.tv_test_ok);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed first, so text made only of spaces counts as empty and nothing
                // is sent.
                String detailContent = answerEditText.getText().toString().trim();
                if (CacheUtils.isEmpty(detailContent)) {
                    showToast("请填写详细内容");
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", selectedType);
                    jsonObject.put("qid", exercises.get(viewTrain.getCurrentItem()).getQid());
                    jsonObject.put("content", detailContent);
                    String params = String.valueOf(jsonObject);
                    httpHelper.requestAction(TestActivity.this,
                            "http://api.app.example/app-api/vn1/assistant/iou", params, "提交错误");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Clears the list, the pages and the counter, loads the questions for the current mode,
     * attaches an adapter and listens for page changes. The llDel toolbar branch also calls it to
     * rebuild the pager after a wrong-answer record is removed.
     */
    @Override
    public void initListeners() {
        exercises.clear();
        fragments.clear();
        questionCount = 0;
        // Local modes fill fragments during this switch. The four server test modes only start a
        // request here, so the adapter below starts with no pages, and showTest supplies the pages
        // later.
        switch (mode) {
            case "不确定测试":
            case "不确定练习":
                loadUncertainByMode(mode);
                break;
            case "免费试用":
                loadFreeTrialQuestions();
                break;
            case "试题回顾":
                loadPositionOrderQuestions();
                break;
            case "错题测试":
            case "错题练习":
                loadWrongByMode(mode);
                break;
            case "收藏测试":
            case "收藏练习":
                loadFavoriteByMode(mode);
                break;
            case "查看错题":
                loadWrongReviewQuestions();
                break;
            case "不确定题":
                loadUncertainQuestions();
                break;
            case "章节测试":
                chapterType = 1;
                requestTrainingData(-1);
                break;
            case "模拟测试":
                loadMockQuestions();
                break;
            case "章节练习":
                loadChapterQuestions();
                break;
        }

        // Only "错题练习", the mode that shows the delete button, uses FragmentStateAdapter. Every
        // other mode uses FragmentAdapter.
        switch (mode) {
            case "错题练习":
                stateAdapter = new FragmentStateAdapter(getSupportFragmentManager(), fragments);
                viewTrain.setAdapter(stateAdapter);
                break;
            default:
                fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
                viewTrain.setAdapter(fragmentAdapter);
                break;
        }

        viewTrain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Converts the 0-based page to the 1-based currentPosition, for example page 4 to
                // 5, and then refreshes the toolbar state for that question.
                currentPosition = position + 1;
                updateQuestionState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        switch (mode) {
            case "章节练习":
                // Restores the index that onStop saved for this catId. A saved 0 opens page 0 with
                // currentPosition 1, and a saved 7 moves the pager to page 7.
                currentPosition = AppSession.getExerciseQcode(catId);
                if (currentPosition == 0) {
                    currentPosition = 1;
                    viewTrain.setCurrentItem(0);
                } else {
                    viewTrain.setCurrentItem(currentPosition);
                }
                break;
        }
    }

    /**
     * Question types 3, 4, 5, 7, 9 and 10 set showAnswerTool to false, and every other type sets
     * it to true. The collect and uncertain buttons are then selected if ExerciseDb finds a record
     * for the question with mode 2 or mode 3. If the position is out of range, the first block is
     * skipped and the lookup's exception is caught, so both selections stay as they were.
     */
    private void updateQuestionState(int position) {
        if (exercises != null) {
            if (position < exercises.size()) {
                switch (exercises.get(position).getOtype()) {
                    case 3:
                    case 4:
                    case 5:
                    case 7:
                    case 9:
                    case 10:
                        showAnswerTool = false;
                        break;
                    default:
                        showAnswerTool = true;
                        break;
                }
            }
        }

        try {
            if (ExerciseDb.findByRefAndMode(exercises.get(position).getQid(), 2).size() > 0) {
                ToolbarHelper.collectLayout.setSelected(true);
            } else {
                ToolbarHelper.collectLayout.setSelected(false);
            }

            if (ExerciseDb.findByRefAndMode(exercises.get(position).getQid(), 3).size() > 0) {
                ToolbarHelper.sureLayout.setSelected(true);
            } else {
                ToolbarHelper.sureLayout.setSelected(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 章节练习
    private void loadChapterQuestions() {
        // Each local loader assigns the field and passes that same list to setupQuestions. The
        // field therefore ends up holding the sorted, renumbered order that the pages use.
        exercises = ExerciseDb.findByParentId(catId);
        setupQuestions(exercises, mode);
    }

    // 模拟测试
    private void loadMockQuestions() {
        exercises = ExerciseDb.findByFlag(0);
        setupQuestions(exercises, mode);
    }

    // 免费试用
    private void loadFreeTrialQuestions() {
        exercises = ExerciseDb.findAllPending();
        setupQuestions(exercises, mode);
    }

    // 试题回顾
    private void loadPositionOrderQuestions() {
        exercises = ExerciseDb.findByFlag(0);
        // Sorts by the stored pos first. setupQuestions then sorts by otype, and because
        // Collections.sort is stable, pos order survives within each type. For example, items with
        // (pos 1, type 2), (pos 2, type 1) and (pos 3, type 1) end up as pos 2, pos 3, pos 1, and
        // are then renumbered 1, 2, 3.
        Collections.sort(exercises, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareByPos((DBExercisesBean) o1, (DBExercisesBean) o2);
            }

            public int compareByPos(DBExercisesBean exercise1, DBExercisesBean exercise2) {
                return exercise1.getPos() - exercise2.getPos();
            }
        });
        setupQuestions(exercises, mode);
    }

    // 不确定题
    private void loadUncertainQuestions() {
        exercises = ExerciseDb.findByFlag(2);
        setupQuestions(exercises, mode);
    }

    // 查看错题
    private void loadWrongReviewQuestions() {
        exercises = ExerciseDb.findByFlag(1);
        setupQuestions(exercises, mode);
    }

    // 列表“不确定”统一处理
    private void loadUncertainByMode(String mode) {
        switch (mode) {
            case "不确定测试":
                // Test variant: sets chapterType 3 and fetches from the server. Practice variant:
                // reads ExerciseDb.findByParentAndStatus(catId, 3).
                chapterType = 3;
                requestTrainingData(-1);
                break;
            case "不确定练习":
                exercises = ExerciseDb.findByParentAndStatus(catId, 3);
                setupQuestions(exercises, mode);
                break;
        }
    }

    // 列表“错题”统一处理
    private void loadWrongByMode(String mode) {
        switch (mode) {
            case "错题测试":
                // Test variant: sets chapterType 4 and fetches from the server. Practice variant:
                // reads status 1 for this catId, and an empty result requests finish.
                chapterType = 4;
                requestTrainingData(-1);
                break;
            case "错题练习":
                exercises = ExerciseDb.findByParentAndStatus(catId, 1);
                if (exercises.size() == 0) {
                    finish();
                }
                setupQuestions(exercises, mode);
                break;
        }
    }

    // 列表“收藏”统一处理
    private void loadFavoriteByMode(String mode) {
        switch (mode) {
            case "收藏测试":
                // Test variant: sets chapterType 2 and fetches from the server. Practice variant:
                // reads status 2 for this catId.
                chapterType = 2;
                requestTrainingData(-1);
                break;
            case "收藏练习":
                exercises = ExerciseDb.findByParentAndStatus(catId, 2);
                setupQuestions(exercises, mode);
                break;
        }
    }

    /**
     * Sends catid, trainingType and chapterType to the presenter, with mode as the tag. A
     * trainingType of -1 marks the first request and shows the loading dialog. The values 0 and 1
     * are follow-ups chosen in showTest or the continue prompt. Every reply comes back to
     * showTest.
     */
    private void requestTrainingData(int status) {
        JSONObject params = new JSONObject();
        try {
            params.put("catid", catId);
            params.put("trainingType", status);
            params.put("chapterType", chapterType);
            String param = String.valueOf(params);
            dataLoader.requestTest(this, param, mode);

            if (status == -1) {
                loadingDialog.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the reply to each request that requestTrainingData sends. A "trainings" value of "0"
     * creates the download task and immediately asks again with trainingType 0. A value of "1"
     * shows the continue prompt, which sends trainingType 0 or 1. Any questions in the body are
     * then filtered and downloaded.
     */
    @Override
    public void showTest(TestBean body) {
        List<TestBean.DataBean.TrainingQuestionBean> trainings = new ArrayList<>();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        String pause = body.getData().getTrainings();
        if (pause.equals("0")) {
            loadTask = new TrainingDownloadTask(this, catId);
            requestTrainingData(0);
        } else if (pause.equals("1")) {
            showContinuePopup();
        }

        List<TestBean.DataBean.TrainingQuestionBean> training_question = body.getData().getTraining_question();
        // For a wrong-answer test (chapterType 4), a question is kept only if ExerciseDb has a
        // record of it under this catId. For example, if 5 questions come back and 3 have records,
        // 3 are downloaded. Other types keep the whole list.
        if (chapterType == 4 && training_question != null && training_question.size() > 0) {
            for (int i = 0; i < training_question.size(); i++) {
                TestBean.DataBean.TrainingQuestionBean exercisesBean = training_question.get(i);
                if (ExerciseDb.hasRecordByParentAndRef(catId, exercisesBean.getQuestionVO().getQid())) {
                    trainings.add(exercisesBean);
                }
            }
        } else {
            trainings.addAll(body.getData().getTraining_question());
        }

        if (trainings.size() > 0) {
            loadTask.setTotalCount(trainings.size());
            loadTask.execute(trainings);
            loadTask.setListener(new TrainingDownloadTask.OnCompleteListener() {
                @Override
                public void onComplete() {
                    // After the download, the questions are read back from
                    // ExerciseDb.findByFlag(0) and a new adapter replaces the empty one.
                    // setupQuestions has already started the timer for these "测试" modes, and
                    // cancel followed by start restarts it from its full duration.
                    exercises = ExerciseDb.findByFlag(0);
                    setupQuestions(exercises, mode);
                    fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
                    viewTrain.setAdapter(fragmentAdapter);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer.start();
                    }
                }
            });
        }
    }

    /**
     * Both buttons dismiss the prompt, send the follow-up request and create a new download task.
     * Cancel sends trainingType 0 and continue sends 1. The dialog's views are looked up after
     * show().
     */
    private void showContinuePopup() {
        completeDialog.show();
        TextView title = completeDialog.findViewById(R.id.ext_title);
        TextView progressInfo = completeDialog.findViewById(R.id.tv_content);
        TextView cancelButton = completeDialog.findViewById(R.id.center_cancel);
        cancelButton.setText("取消");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                completeDialog.dismiss();
                requestTrainingData(0);
                loadTask = new TrainingDownloadTask(TestActivity.this, catId);
            }
        });

        TextView okButton = completeDialog.findViewById(R.id.center_ok);
        okButton.setText("继续");
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                completeDialog.dismiss();
                requestTrainingData(1);
                loadTask = new TrainingDownloadTask(TestActivity.this, catId);
            }
        });

        title.setText(titleName);
        progressInfo.setText("是否继续上次学习");
    }

    private void setupQuestions(List<DBExercisesBean> exercises, final String moshi) {
        // Sorts the list in place by ascending otype. The caller's list and the field refer to the
        // same object, so both see the new order.
        Collections.sort(exercises, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareByType((DBExercisesBean) o1, (DBExercisesBean) o2);
            }

            public int compareByType(DBExercisesBean exercise1, DBExercisesBean exercise2) {
                return exercise1.getOtype() - exercise2.getOtype();
            }
        });

        // totalCount is taken before the loop and passed to every page as the total. The loop runs
        // in one session transaction, so all update writes for the list commit together.
        totalCount = exercises.size();
        TrainDbManager.getInstance().getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                // Inside the transaction, each question is marked with setTest(1) and renumbered
                // with pos i + 1, written back, and given a page carrying its 1-based number,
                // catId, totalCount and the mode.
                for (int i = 0; i < exercises.size(); i++) {
                    DBExercisesBean exercisesBean = exercises.get(i);
                    exercisesBean.setTest(1);
                    exercisesBean.setPos(i + 1);
                    switch (moshi) {
                        case "章节练习":
                            // Only "章节练习" grades questions that were already answered. With opt
                            // "A" and answer "A", setTestRight(1) is set. An empty opt, or "B"
                            // against "A", sets setTestError(1) instead.
                            if (exercises.get(i).getDone() == 1) {
                                String answer1 = exercises.get(i).getOpt();
                                String answer2 = exercises.get(i).getAnswer();
                                if (!CacheUtils.isEmpty(answer1) && answer1.equals(answer2)) {
                                    exercisesBean.setTestRight(1);
                                } else {
                                    exercisesBean.setTestError(1);
                                }
                            }
                            break;
                    }

                    ExerciseDb.update(exercisesBean);

                    questionCount++;
                    fragments.add(TrainTestFragment.newInstance(questionCount, catId, totalCount, moshi, exercisesBean));
                    fragmentTitles.add(questionCount + "");
                }
            }
        });
        // Updates the toolbar for page 0, because selecting the first page through the adapter
        // does not call onPageSelected.
        updateQuestionState(0);

        // The contains check covers all five test modes, for example "模拟测试" and "错题测试", but no
        // practice mode.
        if (moshi.contains("测试")) {
            startTime = System.currentTimeMillis();
            if (countDownTimer != null) {
                countDownTimer.start();
            }
        }
    }

    private void submitResult() {
        switch (mode) {
            case "模拟测试":
                // The score multiplies the number of correct answers in categories 0, 1, 2, 5, 7
                // and 9 by the matching per-type value in MoHomeActivity and adds the products.
                // For example, 10 correct in category 0 at a value of 2 plus 4 correct in category
                // 1 at 1.5 gives 26.0.
                double chaptorratio = ExerciseDb.findRightByCategory(0).size();
                double extraChoice = chaptorratio * MoHomeActivity.choiceValue;
                double chaptorType2Size = ExerciseDb.findRightByCategory(1).size();
                double extraTF = chaptorType2Size * MoHomeActivity.trueFalseValue;
                double judgmentTypeSize = ExerciseDb.findRightByCategory(2).size();
                double extrajudgmentType = judgmentTypeSize * MoHomeActivity.relatedValue;
                double chaptorratioS = ExerciseDb.findRightByCategory(5).size();
                double extraS = chaptorratioS * MoHomeActivity.singleSentenceValue;
                double chaptorratioDialog = ExerciseDb.findRightByCategory(7).size();
                double extraDialog = chaptorratioDialog * MoHomeActivity.dialogValue;
                double chaptorratioDialogS = ExerciseDb.findRightByCategory(9).size();
                double extraDialogS = chaptorratioDialogS * MoHomeActivity.dialogSValue;

                double score = extraChoice + extraTF + extrajudgmentType + extraS + extraDialog + extraDialogS;
                int numRight = ExerciseDb.findByFlag(5).size();
                int numError = ExerciseDb.findByFlag(1).size();

                JSONObject params = new JSONObject();
                try {
                    params.put("id", MoHomeActivity.examId);
                    params.put("score", score);
                    params.put("rnum", numRight);
                    params.put("wnum", numError);
                    // Gives the elapsed seconds. A duration of 60 minutes with 3,000,000 ms left
                    // gives (3,600,000 - 3,000,000) / 1000 = 600. The result depends on
                    // lastSyncTime still holding the value the timer was built with, and if no
                    // tick has run yet, remainingTime is 0 and the whole duration is sent.
                    params.put("ctime", ((AppSession.lastSyncTime == 0 ? 60 : AppSession.lastSyncTime) * 1000L * 60 - remainingTime) / 1000);
                    String param = String.valueOf(params);
                    httpHelper.requestAction(this, "http://api.app.example/app-api/vn1/exam/save", param, "模拟提交");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Every other mode sends only catid and chapterType under the tag "测试提交".
                // showActionResult opens the result page for it, just as for "模拟提交".
                JSONObject params2 = new JSONObject();
                try {
                    params2.put("catid", catId);
                    params2.put("chapterType", chapterType);
                    String param2 = String.valueOf(params2);
                    httpHelper.requestAction(this, "http://api.app.example/app-api/vn1/chapterTest/save", param2, "测试提交");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Stops the timer first so that onFinish cannot submit again, closes the submit prompt, starts
     * CompleteActivity with catId, mode and the title, and closes this screen.
     */
    private void openResultPage() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (completeDialog != null) {
            completeDialog.dismiss();
        }
        CompleteActivity.start(activity, catId, mode, titleName);
        finish();
    }

    @Override
    public void onDestroy() {
        // The shared dialog is dismissed before super.onDestroy if it is still showing.
        if (completeDialog != null && completeDialog.isShowing()) {
            completeDialog.dismiss();
        }
        // The static and AppSession values outlive this screen, so they are reset here for the
        // next session. With lastSyncTime at 0, the next timer falls back to 60 minutes unless it
        // is set again.
        super.onDestroy();
        exercises.clear();
        AppSession.autoSaveEnabled = true;
        AppSession.syncRunning = false;
        AppSession.downloadActive = false;
        AppSession.lastSyncTime = 0;
        remainingTime = 0;
        ToolbarHelper.resetLayouts();
        currentPosition = 1;
        AudioPlayer.getInstance().release();
        // The timer is set to null after cancelling, so later null checks on countDownTimer skip
        // it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // A download still running is cancelled and its dialog dismissed, so it does not outlive
        // the screen.
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
            loadTask.dismissDialog();
        }
        chapterType = 0;
        // Pairs with the registration in initViews. Without it, the bus would keep delivering
        // events to this destroyed instance.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showActionResult(String results, String tag) {
        int totalSize = 0;
        switch (tag) {
            case "收藏新增":
                totalSize = 1;
                break;
            case "收藏删除":
                totalSize = 2;
                break;
            case "不确定新增":
                totalSize = 3;
                break;
            case "不确定删除":
                totalSize = 4;
                break;
            case "模拟提交":
            case "测试提交":
                totalSize = 0;
                openResultPage();
                break;
            case "错题删除":
                totalSize = -1;
                break;
            case "提交错误":
                totalSize = 0;
                showToast("提交成功");
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                DeviceUtils.hideKeyboard(submitButton);
                break;
        }
        if (totalSize > 0) {
            AppSession.setExerciseFlag(exercises.get(viewTrain.getCurrentItem()), totalSize);
        }
    }

    /**
     * Saves the 0-based current page for "章节练习" under catId. Because this runs whenever the screen
     * stops, initListeners can restore the page on the next entry.
     */
    @Override
    public void onStop() {
        super.onStop();
        switch (mode) {
            case "章节练习":
                AppSession.setExerciseQcode(catId, viewTrain.getCurrentItem());
                break;
        }
    }

    /**
     * Required by the view interfaces. Nothing happens here.
     */
    @Override
    public void onComplete() {
    }

    @Override
    public void onStart2() {
    }

    /**
     * Only messages containing "测试" make the download task, if one exists, show its failure state.
     */
    @Override
    public void onResult(String error) {
        if (error.contains("测试")) {
            if (loadTask != null) {
                loadTask.showLoadFailed();
            }
        }
    }

    /**
     * A started ProgressState moves the pager to getProgress() 200 ms later. The Handler is
     * created on the main thread because the subscription uses ThreadMode.MAIN.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectEvent(ProgressState state) {
        if (state.getStarted()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewTrain.setCurrentItem(state.getProgress());
                }
            }, 200);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTestCurrentEvent(ValueHolder holder) {
        // The held value is used directly as the 0-based page index.
        viewTrain.setCurrentItem(holder.getValue());
    }

    /**
     * tvPut asks for confirmation before submitting. With a totalCount of 50 and 12 results from
     * ExerciseDb.findByFlag(4), the title shows the total as 50 and the message reports 12
     * unanswered. OK submits and leaves the dialog open until openResultPage dismisses it.
     * testLeft, which is hidden in test modes, finishes without submitting.
     */
    @OnClick({R.id.testLeft, R.id.tvPut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvPut:
                completeDialog.show();
                TextView title = completeDialog.findViewById(R.id.ext_title);
                TextView progressInfo = completeDialog.findViewById(R.id.tv_content);
                TextView cancelButton = completeDialog.findViewById(R.id.center_cancel);
                TextView okButton = completeDialog.findViewById(R.id.center_ok);
                okButton.setText("确定");
                title.setText("共" + totalCount + "道题");
                int undoneCount = ExerciseDb.findByFlag(4).size();
                progressInfo.setText("还有" + undoneCount + "个未做题，是否现在提交");
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        completeDialog.dismiss();
                    }
                });

                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitResult();
                    }
                });
                break;
            case R.id.testLeft:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In any mode containing "测试", back opens a confirmation instead of leaving at once. Other
        // modes use the default back behaviour.
        if (mode.contains("测试")) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Confirming only dismisses the dialog and finishes, with no submission. The timer is then
     * stopped in onDestroy.
     */
    private void showExitDialog() {
        completeDialog.show();
        TextView title = completeDialog.findViewById(R.id.ext_title);
        TextView progressInfo = completeDialog.findViewById(R.id.tv_content);
        TextView cancelButton = completeDialog.findViewById(R.id.center_cancel);
        TextView okButton = completeDialog.findViewById(R.id.center_ok);
        okButton.setText("确定");
        title.setText("是否现在退出");
        progressInfo.setText("下次进入可继续答题或重新组题");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                completeDialog.dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                completeDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Puts the extras under the keys that initViews reads. The selected value becomes the title
     * shown in tvTestName, and mode chooses every branch in the screen.
     */
    public static void launch(Activity activity, long catId, String selected, String mode) {
        Intent intent = new Intent(activity, TestActivity.class);
        intent.putExtra("catid", catId);
        intent.putExtra("name", selected);
        intent.putExtra("tag", mode);
        activity.startActivity(intent);
    }
}
