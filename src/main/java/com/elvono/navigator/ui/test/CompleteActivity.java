/*
 * Shows the result screen after a test: it counts stored exercises by flag, works out the time
 * used from the exam length in AppSession and TestActivity's remaining time, and under the
 * mock-test tag scores right answers per category using the weights MoHomeActivity stored. start
 * passes catid, tag and name as extras. initViews reads them back, initData fills the views and
 * creates the share helper, and onDestroy releases that helper. The buttons either reopen
 * TestActivity to review answers, restart the test, share a capture of the screen, or reset
 * ExerciseDb's test state and close.
 */
package com.elvono.navigator.ui.test;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;

import java.text.SimpleDateFormat;

import unnamed.AppSession;
import unnamed.BitmapUtils;
import unnamed.CacheUtils;
import unnamed.ExerciseDb;
import unnamed.ShareHelper;

public class CompleteActivity extends BaseActivity {

    @BindView(R.id.tv_com_fen)
    TextView tvComFen;
    @BindView(R.id.tv_com_dui)
    TextView tvComDui;
    @BindView(R.id.tv_com_error)
    TextView tvComError;
    @BindView(R.id.tv_com_sure)
    TextView tvComSure;
    @BindView(R.id.tv_no_done)
    TextView tvNoDone;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_admin)
    ImageView ivAdmin;
    @BindView(R.id.llComplete)
    LinearLayout llComplete;
    private long catId = 0L;
    private String name = "";
    private String tag = "";
    private ShareHelper shareHelper;

    /**
     * The extras are read back under these same keys in initViews, and a missing catid becomes 0.
     */
    public static void start(Activity activity, long catid, String tag, String name) {
        Intent intent = new Intent(activity, CompleteActivity.class);
        intent.putExtra("catid", catid);
        intent.putExtra("tag", tag);
        intent.putExtra("name", name);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        catId = getIntent().getLongExtra("catid", 0L);
        name = getIntent().getStringExtra("name");
        // tag chooses the scoring path in initData and the restart target in onViewClicked, so it
        // must match the literal compared there exactly.
        tag = getIntent().getStringExtra("tag");
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        // Each count is the size of the list ExerciseDb returns for one flag. Flag 5 fills the
        // right-count view and, outside the mock test, the score too; flag 1 fills the error view,
        // flag 2 the sure view and flag 4 the not-done view.
        int testNum = ExerciseDb.findByFlag(5).size();
        String errorNum = ExerciseDb.findByFlag(1).size() + "";
        tvComDui.setText("" + testNum);
        tvComError.setText(errorNum);
        tvComSure.setText(ExerciseDb.findByFlag(2).size() + "");
        tvNoDone.setText(ExerciseDb.findByFlag(4).size() + "");
        // exam length in minutes (60 if unset), converted to ms, minus TestActivity.remainingTime
        long min;
        // lastSyncTime holds the minutes that MoHomeActivity.showMockExam stored, and the restart
        // button zeroes it on the non-mock path. Example: 90 minutes with 1,800,000 ms remaining
        // gives 5,400,000 - 1,800,000 = 3,600,000 ms used.
        if (AppSession.lastSyncTime == 0L) {
            min = 60;
        } else {
            min = AppSession.lastSyncTime;
        }
        long useTime = min * 60 * 1000 - TestActivity.remainingTime;
        String timeStr = CacheUtils.formatDuration(useTime);
        tv_time.setText(timeStr);

        // Only this tag gets a weighted score, a saved report and the pass badge; any other tag
        // shows the flag-5 count as its score.
        if (tag.equals("模拟测试")) {
            String timeS = CacheUtils.formatTime(TestActivity.startTime, new SimpleDateFormat("yyyy-MM-dd  hh:mm:ss"));

            // The score is the right-answer count in each category times that category's weight.
            // Categories other than 0, 1, 2, 5, 7 and 9 add nothing. Example: 30 right in category
            // 0 at 2.0 plus 10 right in category 1 at 1.0 gives 70.0.
            double choice = ExerciseDb.findRightByCategory(0).size() * MoHomeActivity.choiceValue;
            double trueFalse = ExerciseDb.findRightByCategory(1).size() * MoHomeActivity.trueFalseValue;
            double related = ExerciseDb.findRightByCategory(2).size() * MoHomeActivity.relatedValue;
            double single = ExerciseDb.findRightByCategory(5).size() * MoHomeActivity.singleSentenceValue;
            double dialog = ExerciseDb.findRightByCategory(7).size() * MoHomeActivity.dialogValue;
            double dialogS = ExerciseDb.findRightByCategory(9).size() * MoHomeActivity.dialogSValue;

            double testRe = choice + trueFalse + related + single + dialog + dialogS;
            tvComFen.setText("" + testRe);
            // The report is stored under this catId and holds the score and duration as strings
            // plus the formatted start time.
            AppSession.saveReport(catId, testRe + "", timeStr, timeS);
            // A score equal to passScore counts as a pass. passScore is static and stays 0 until
            // showMockExam sets it, so until then any score passes.
            if (testRe < MoHomeActivity.passScore) {
                ivAdmin.setBackgroundResource(R.mipmap.cuntnue);
            } else {
                ivAdmin.setBackgroundResource(R.mipmap.pass);
            }

            // The Handler is created on the UI thread during initData, so the shake animation
            // starts on that thread 200 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation shake = AnimationUtils.loadAnimation(CompleteActivity.this, R.anim.testadmin);
                    ivAdmin.startAnimation(shake);
                }
            }, 200);

        } else {
            tvComFen.setText(testNum + "");
        }
        // onDestroy calls releaseShareApi on this helper, which relies on it having been created
        // here.
        shareHelper=new ShareHelper(this);
    }

    @OnClick({R.id.iv_close, R.id.llSure, R.id.ll_share, R.id.ll_setting, R.id.ll_look_error, R.id.ll_hui})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Close and restart both reset ExerciseDb's test state first. The two review
                // buttons leave that state in place and check the flag-2 or flag-1 list before
                // they launch TestActivity.
                ExerciseDb.resetTestState();
                finish();
                break;
            case R.id.llSure:
                if (ExerciseDb.findByFlag(2).size() > 0) {
                    TestActivity.launch(this, catId, "不确定题", "不确定题");
                } else {
                    showToast("没有不确定题");
                }
                break;
            case R.id.ll_hui:
                TestActivity.launch(this, catId, "试题回顾", "试题回顾");
                break;
            case R.id.ll_look_error:
                if (ExerciseDb.findByFlag(1).size() > 0) {
                    TestActivity.launch(this, catId, "查看错题", "查看错题");
                } else {
                    showToast("没有错题");
                }
                break;
            case R.id.ll_setting:
                ExerciseDb.resetTestState();
                // The mock test restarts through MoHomeActivity, which requests the exam settings
                // again in onResume. Other tests relaunch TestActivity directly with the original
                // name and tag.
                if (tag.equals("模拟测试")) {
                    Intent intent = new Intent(this, MoHomeActivity.class);
                    intent.putExtra("catid", catId);
                    startActivity(intent);
                } else {
                    AppSession.lastSyncTime = 0L;
                    TestActivity.launch(this, catId, name, tag);
                }
                finish();
                break;
            case R.id.ll_share:
                // The whole result layout is captured as a bitmap and handed to the share board.
                Bitmap bitmap = BitmapUtils.captureViewDefault(llComplete);
                shareHelper.showImageShareBoard(this, bitmap);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the Umeng share SDK receive the results of the share flows it
        // started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int initStatusBar() {
        return R.layout.activity_compelete;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        shareHelper.releaseShareApi(this);
    }
}
