/*
 * Shows the result of a finished sprint paper and lets the user review subsets of its questions,
 * start a new sprint, or share a screenshot. The result bean arrives as a serializable intent
 * extra. initViews reads it, and initData shows it and copies its category and record ids for
 * later launches. Clicks go through onViewClicked, and the review buttons go through startTest,
 * which checks login and the question count before opening SprintTestActivity. The share helper
 * made in initData is released in onDestroy.
 */
package com.elvono.navigator.ui.sprint.test;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.SprintPutBean;

import unnamed.AppSession;
import unnamed.BitmapUtils;
import unnamed.ShareHelper;
import unnamed.CacheUtils;

/**
 * 终极冲刺完成页面
 */
public class SprintCompleteActivity extends BaseActivity {

    @BindView(R.id.tv_time)
    TextView tvTime;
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
    @BindView(R.id.llComplete)
    LinearLayout llComplete;

    private SprintPutBean.DataBean data;
    private long categoryId;

    private long dataId;
    private ShareHelper shareHelper;

    public static void start(Activity context, SprintPutBean.DataBean bean) {
        Intent intent = new Intent(context, SprintCompleteActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    public int initStatusBar() {
        return R.layout.activity_compelete;
    }

    @Override
    public void initViews() {
        data = (SprintPutBean.DataBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    public void initData() {
        if(data != null){
            // useTime is multiplied by 1000 before formatting; for example, 90 becomes 90000.
            tvTime.setText(CacheUtils.formatTime(Long.valueOf(data.getUseTime() * 1000)));
            tvComFen.setText(String.valueOf(data.getScore()));
            tvComDui.setText(String.valueOf(data.getTrueNum()));
            tvComError.setText(String.valueOf(data.getWrongNum()));
            tvComSure.setText(String.valueOf(data.getIndeterminacyNum()));
            tvNoDone.setText(String.valueOf(data.getUndoneNum()));
            categoryId = data.getCategoryId();
            dataId = data.getId();
        }
        // This is created even when the bean is missing, because onDestroy releases it without a
        // null check.
        shareHelper = new ShareHelper(this);
    }

    @Override
    public void initListeners() {

    }

    @OnClick({R.id.iv_close,R.id.ll_hui, R.id.llRight, R.id.ll_look_error,R.id.llError, R.id.llSure, R.id.llNoDone, R.id.ll_setting, R.id.ll_share})
    public void onViewClicked(View view) {
        // Without a result bean, every button does nothing, the close button included.
        if(data == null){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.ll_hui:
                startTest("试题回顾", data.getQuestionNum(), 0, 0);
                break;
            case R.id.llRight:
                startTest("正确题回顾", data.getTrueNum(), 2, 2);
                break;
            // Both error buttons open the same wrong-question review.
            case R.id.ll_look_error:
            case R.id.llError:
                startTest("错题回顾", data.getWrongNum(), 1, 1);
                break;
            case R.id.llSure:
                startTest("不确定回顾", data.getIndeterminacyNum(), 4, 4);
                break;
            case R.id.llNoDone:
                startTest("未做题回顾", data.getUndoneNum(), 3, 3);
                break;
            // Sets the font-size cache to 1 rather than 0 and opens a fresh sprint with paper id
            // 0. It then finishes this page, so going back does not return to the old result.
            case R.id.ll_setting:
                AppSession.fontSizeCache = 1;
                SprintTestActivity.start(this, "冲刺题", categoryId, 0, false, false, 1, 5);
                finish();
                break;
            case R.id.ll_share:
                // Captures the result panel as a bitmap and hands it to the share board.
                Bitmap bitmap = BitmapUtils.captureViewDefault(llComplete);
                shareHelper.showImageShareBoard(this, bitmap);
                break;
        }
    }

    /**
     * Every call from this class passes the same value for tagType and testType. The record id
     * stored in initData is passed as the paper id.
     */
    private void startTest(String title, int num, int tagType, int testType) {
        // When the login check returns true, nothing else happens, not even the font-size reset.
        if(AppSession.checkLoginOrRedirect(this)){
            return;
        }
        AppSession.fontSizeCache = 0;
        // A zero count shows a toast instead of opening an empty review; for example, with no
        // wrong answers, both error buttons only show the toast. The font-size cache has already
        // been reset by this point.
        if (num == 0) {
            ToastUtils.show("没有试题");
            return;
        }
        SprintTestActivity.start(this, title, categoryId, dataId, false, true, tagType, testType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        shareHelper.releaseShareApi(this);
    }
}
