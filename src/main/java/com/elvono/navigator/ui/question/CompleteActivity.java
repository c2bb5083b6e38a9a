/*
 * Shows the result of a finished question set and sends the user onward from it. The caller packs
 * a score bean and an elapsed time in milliseconds into the Intent through start. initData unpacks
 * them, and initListeners writes the counts, time and score into the bound text views. Clicks open
 * filtered question lists, restart practice, or share a screenshot of the summary. The ShareHelper
 * built in initViews handles sharing and is released in onDestroy.
 */
package com.elvono.navigator.ui.question;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.QuestionScoreBean;

import unnamed.CacheUtils;
import unnamed.ShareHelper;
import unnamed.QuestionState;
import unnamed.BitmapUtils;

public class CompleteActivity extends BaseActivity {

    @BindView(R.id.tv_com_fen)
    public TextView tvComFen;
    @BindView(R.id.tv_com_dui)
    public TextView tvComDui;
    @BindView(R.id.tv_com_error)
    public TextView tvComError;
    @BindView(R.id.tv_com_sure)
    public TextView tvComSure;
    @BindView(R.id.tv_no_done)
    public TextView tvNoDone;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.iv_admin)
    public ImageView ivAdmin;
    @BindView(R.id.llComplete)
    public LinearLayout llComplete;

    public QuestionScoreBean.DataBean scoreData;
    public ShareHelper presenter;
    public long subTime = 0L;

    /**
     * The extra keys "bean" and "subTime" must match the ones read in initData, and revs is read
     * back with getSerializableExtra, so the bean type has to stay Serializable.
     */
    public static void start(Activity activity,QuestionScoreBean.DataBean revs,long time) {
        Intent intent = new Intent(activity, CompleteActivity.class);
        intent.putExtra("bean",revs);
        intent.putExtra("subTime",time);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        scoreData = (QuestionScoreBean.DataBean) getIntent().getSerializableExtra("bean");
        // Falls back to 0 when the extra is absent.
        subTime = getIntent().getLongExtra("subTime",0L);
    }

    @Override
    public void initListeners() {
        // Without a bean, every text view keeps its layout text, including the time.
        if (scoreData != null) {
            tvComDui.setText(String.valueOf(scoreData.getTrueNum()));
            tvComError.setText(String.valueOf(scoreData.getWrongNum()));
            tvComSure.setText(String.valueOf(scoreData.getUncertainNum()));
            tvNoDone.setText(String.valueOf(scoreData.getUndoNum()));

            String stTime = CacheUtils.formatTime(subTime);
            tv_time.setText(stTime);

            tvComFen.setText(String.valueOf(scoreData.getScore()));
        }
    }

    @Override
    public void initViews() {
        presenter = new ShareHelper(this);
    }

    @OnClick({R.id.iv_close, R.id.ll_hui, R.id.llRight, R.id.ll_look_error,
            R.id.llError, R.id.llSure, R.id.llNoDone, R.id.ll_setting, R.id.ll_share})
    public void onViewClicked(View view) {
        // The list cases pass a label and a count to QuestionState.openQuestionList. The
        // count-based cases do nothing when scoreData is null, while the first case always passes
        // a fixed 1.
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.ll_hui: // 全部
                QuestionState.openQuestionList(this, "全部", 1);
                break;
            case R.id.llRight: // 正确
                if (scoreData != null) QuestionState.openQuestionList(this, "正确", scoreData.getTrueNum());
                break;
            case R.id.ll_look_error: // 错题
            // The error shortcut and the error tile fall through to the same branch.
            case R.id.llError:
                if (scoreData != null) QuestionState.openQuestionList(this, "错题", scoreData.getWrongNum());
                break;
            case R.id.llSure: // 不确定
                if (scoreData != null) QuestionState.openQuestionList(this, "不确定", scoreData.getUncertainNum());
                break;
            case R.id.llNoDone: // 未完成
                if (scoreData != null) QuestionState.openQuestionList(this, "未完成", scoreData.getUndoNum());
                break;
            case R.id.ll_setting: // 重新练习
                // Restarts from the test name and category id held in QuestionState, then closes
                // this screen so it is not left behind the new practice.
                QuestionActivity.start(this, QuestionState.testName, QuestionState.catId);
                finish();
                break;
            case R.id.ll_share: // 分享
                // Captures the llComplete container as currently drawn, so the shared image holds
                // whatever summary views sit inside it.
                Bitmap bit = BitmapUtils.captureViewDefault(llComplete);
                presenter.showImageShareBoard(this, bit);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK, so that share flows launched from the share
        // board can deliver their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the ShareHelper created in initViews.
        presenter.releaseShareApi(this);
    }

    @Override
    public int initStatusBar() {
        return R.layout.activity_compelete;
    }
}
