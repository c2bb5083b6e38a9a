/*
 * Shows the mock-exam summary for one category and starts the exam from it. The category id comes
 * in through the launch intent. The presenter loads the exam settings, which arrive in
 * showStrategy; that method fills the labels and stores the question count, course name, duration
 * and exam id. The start button needs a logged-in user and a non-empty question count. It then
 * writes exam flags, user id and countdown into the static QuestionState fields before opening
 * QuestionActivity. initListeners uses the presenter that initViews creates, so initViews must run
 * first.
 */
package com.elvono.navigator.ui.question.mock;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.MockStrategyBean;
import com.elvono.navigator.ui.login.LoginActivity;
import com.elvono.navigator.ui.question.QuestionActivity;
import com.elvono.navigator.view.XCRoundImageView;

import unnamed.AppCleaner;
import unnamed.CacheUtils;
import com.bumptech.glide.Glide;
import unnamed.MockPresenter;
import unnamed.MockView;
import unnamed.AppSession;
import unnamed.QuestionState;
import unnamed.SharedPrefsUtil;

public class MockActivity extends BaseActivity implements MockView {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.mainTitle)
    public LinearLayout mainTitle;
    @BindView(R.id.tv_zhi_wei)
    public TextView tvZhiWei;
    @BindView(R.id.tv_ke_mu)
    public TextView tvKeMu;
    @BindView(R.id.tv_ex_num)
    public TextView tvExNum;
    @BindView(R.id.tv_ex_time)
    public TextView tvExTime;
    @BindView(R.id.tv_he_ge)
    public TextView tvHeGe;
    @BindView(R.id.tv_ex_head)
    public TextView tvHead;
    @BindView(R.id.iv_ex_head)
    public XCRoundImageView ivHead;
    /**
     * Null until initViews builds it; initListeners relies on it being set.
     */
    public MockPresenter presenter;
    /**
     * Replaced in initData by the "catid" extra, which becomes null if the intent carries none.
     */
    public String catId = "";
    /**
     * Filled by showStrategy and passed to QuestionActivity when the exam starts.
     */
    public String courseName = "";
    /**
     * Stays empty until showStrategy runs, so a tap on start before the data arrives only shows
     * the no-questions toast.
     */
    public String questionNum = "";

    /**
     * The "catid" key written here must match the key initData reads back.
     */
    public static void launch(Activity context,String catId)
    {
        Intent intent = new Intent(context, MockActivity.class);
        intent.putExtra("catid",catId);
        context.startActivity(intent);
    }


    @Override
    public void initData() {
        catId = getIntent().getStringExtra("catid");
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void initListeners() {
        // Starts the settings request; the result comes back through showStrategy or showError.
        presenter.loadStrategy(this, catId);

    }

    @Override
    public void initViews() {
        tvTitle.setText("模拟考试");
        AppCleaner.applyStatusBarPadding(mainTitle);
        // The stored avatar location and user name are read here and shown in the header image and
        // label.
        String image = SharedPrefsUtil.readString(this, "headImage");
        String userName = SharedPrefsUtil.readString(this, "userName");
        Glide.with(this).load(image).into(ivHead);
        tvHead.setText(userName);
        presenter = new MockPresenter(this, this);

    }

    @Override
    public int initStatusBar() {
        return R.layout.activity_mock;
    }

    @OnClick({R.id.tv_ex_start})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_ex_start) {
            // A user who is not logged in gets a toast and the login screen, and this activity
            // stays open underneath.
            if (!AppSession.isLoggedIn()) {
                showToast("请先登陆");
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            // Set only once showStrategy has delivered a question count that CacheUtils.isEmpty
            // does not treat as empty.
            if (!CacheUtils.isEmpty(questionNum)) {
                // These static fields are shared with the question screen and must all be written
                // before QuestionActivity starts.
                QuestionState.mockMode = true;
                QuestionState.isExamMode = true;
                // The user id is stored as a long and handed over as its decimal string.
                QuestionState.userId = String.valueOf(SharedPrefsUtil.getLong(this, AppSession.userIdKey));
                // The countdown starts from the duration that showStrategy computed, so each new
                // start resets it to the full exam time.
                QuestionState.countdownSeconds = QuestionState.durationSeconds;
                QuestionState.testName="模拟考试";
                QuestionActivity.start(this, courseName, catId);
            } else {
                ToastUtils.show("暂无模拟试题");
            }
        }
    }

    @Override
    public void showStrategy(MockStrategyBean mockStrategyBean) {
        MockStrategyBean.DataBean dataBean = mockStrategyBean.getData();
        this.courseName = dataBean.getCourserName();
        tvZhiWei.setText(dataBean.getJobName());
        tvKeMu.setText(courseName);
        this.questionNum = dataBean.getQuestionNum();
        // The labels add unit suffixes to the raw server values; the stored questionNum keeps no
        // suffix.
        tvExNum.setText(questionNum + "道");
        tvExTime.setText(dataBean.getTime() + "分钟");
        tvHeGe.setText(dataBean.getScore() + "分");
        // Minutes are turned into seconds; a time of "90" gives 90 * 60 = 5400. Integer.valueOf
        // throws NumberFormatException if the text is not a decimal integer.
        QuestionState.durationSeconds = (Integer.valueOf(dataBean.getTime()) * 60);
        // Stored statically so later exam screens can read it.
        QuestionState.examId = dataBean.getExamId();
    }

    @Override
    public void onNoData() {

    }

    @Override
    public void finishRefresh() {

    }
}
