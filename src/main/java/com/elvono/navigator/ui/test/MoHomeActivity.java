/*
 * Shows a mock exam's settings for the category passed as catid, then starts the exam. onResume
 * resets ExerciseDb's test state and asks MockExamPresenter for the exam. showMockExam fills the
 * views and stores the pass score, per-category weights and exam length in statics that
 * CompleteActivity reads later. The start button checks login, purchase and question count, then
 * either calls startTraining or asks whether to continue. startTraining requests the questions and
 * creates paperTask, and showMockTest runs that task on the returned list, launching TestActivity
 * and finishing once it completes; onResult reports presenter failures.
 */
package com.elvono.navigator.ui.test;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.MoniBean;
import com.elvono.navigator.bean.MoniTestBean;
import com.elvono.navigator.ui.buy.BuyCourseActivity;
import com.elvono.navigator.ui.login.LoginActivity;
import com.elvono.navigator.view.XCRoundImageView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppSession;
import unnamed.ConfirmDialog;
import unnamed.ExerciseDb;
import com.bumptech.glide.Glide;
import unnamed.MockExamPresenter;
import unnamed.MockExamView;
import unnamed.MoniTestSaveTask;
import unnamed.SharedPrefsUtil;
import unnamed.ToolbarHelper;

public class MoHomeActivity extends BaseActivity implements MockExamView {
    @BindView(R.id.mainToolbar)
    Toolbar mainToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_zhi_wei)
    TextView tvZhiWei;
    @BindView(R.id.tv_ke_mu)
    TextView tvKeMu;
    @BindView(R.id.tv_ex_num)
    TextView tvExNum;
    @BindView(R.id.tv_ex_time)
    TextView tvExTime;
    @BindView(R.id.tv_he_ge)
    TextView tvHeGe;
    @BindView(R.id.tv_ex_head)
    TextView tvHead;
    @BindView(R.id.iv_ex_head)
    XCRoundImageView ivHead;
    /**
     * Set from each question response in showMockTest and exposed as a public static.
     */
    public static String examId = "";

    private MockExamPresenter mockExamPresenter;
    private MoniTestSaveTask paperTask;
    private long catId = 0L;
    private String subject = "";
    private String catCode = "";
    /**
     * Values other than 0 and 1 make the start button do nothing after its checks pass.
     */
    private int trainingType = 0;//0: start right away, 1: ask whether to continue the last session
    /**
     * The weights and passScore are written by showMockExam and read by CompleteActivity when it
     * scores. They stay 0 until a response arrives.
     */
    public static double choiceValue = 0;
    public static double trueFalseValue = 0;
    public static double relatedValue = 0;
    public static double singleSentenceValue = 0;
    public static double dialogValue = 0;
    public static double dialogSValue = 0;
    public static double passScore = 0;
    private String title="";


    @Override
    public void initViews() {
        catId = getIntent().getLongExtra("catid", 0L);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        tvTitle.setText("模拟测试");
        ToolbarHelper.setupBackNavigation(mainToolbar);
        mockExamPresenter = new MockExamPresenter(this, this);
        String avatar = SharedPrefsUtil.readString(this, "headImage");
        String nickname = SharedPrefsUtil.readString(this, "userName");
        // Glide loads the saved avatar URL into the round image view.
        Glide.with(this).load(avatar).into(ivHead);
        tvHead.setText(nickname);
        // The dialog is built once here, reused by showResumeDialog and dismissed in onDestroy.
        dialog = new ConfirmDialog(false,this,R.layout.out_item, new int[]{
                R.id.ext_title,R.id.tv_content,R.id.center_cancel,R.id.center_ok});
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every return to the screen, so each time it resets ExerciseDb's test state
        // and requests the exam settings again for catId.
        ExerciseDb.resetTestState();
        JSONObject json = new JSONObject();
        try {
            json.put("catid", catId);
            String params = String.valueOf(json);
            mockExamPresenter.requestMockExam(this, params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * totalNum and bought keep their defaults until showMockExam runs, so tapping start before the
     * response arrives shows the purchase prompt.
     */
    private int totalNum = 0;
    private ConfirmDialog dialog;
    private boolean bought = false;

    @Override
    public void showMockExam(MoniBean bean) {
        MoniBean.DataBean.ExamStrategyBean examStrategyBean = bean.getData().getExamStrategy();
        trainingType = bean.getData().getTraining();
        title=examStrategyBean.getTitle();
        String title = examStrategyBean.getTitle();
        // The title is split on '-'. The first part goes to tvZhiWei and the second becomes the
        // subject, and a title with no '-' shows whole in both. Example: "X-Y-Z" shows X and Y,
        // and Z is dropped.
        String[] arr = title.split("-");
        tvZhiWei.setText(arr[0]);
        if (arr.length > 1) {
            subject = arr[1];
        } else {
            subject = arr[0];
        }
        tvKeMu.setText(subject);
        totalNum = examStrategyBean.getTotalNum();
        tvExNum.setText(totalNum + "道");
        tvExTime.setText(examStrategyBean.getExamtime() + "分钟");
        tvHeGe.setText(examStrategyBean.getPass() + "分");
        catCode = examStrategyBean.getCatcode();
        passScore = examStrategyBean.getPass();
        // The exam length is stored in minutes; CompleteActivity converts it to milliseconds to
        // work out the time used.
        AppSession.lastSyncTime = examStrategyBean.getExamtime();
        choiceValue = examStrategyBean.getChoiceValue();
        trueFalseValue = examStrategyBean.getTrueFalseValue();
        relatedValue = examStrategyBean.getRelatedValue();
        singleSentenceValue = examStrategyBean.getSingleSentenceValue();
        dialogValue = examStrategyBean.getDialogValue();
        dialogSValue = examStrategyBean.getDialogSValue();
        bought=bean.getData().isBuy();
    }

    @Override
    public void showMockTest(MoniTestBean bean) {
        // paperTask is created in startTraining, and this callback expects that call to have run
        // first. A task runs only once: one still running is left to finish, a finished one is replaced.
        if (paperTask.getStatus() == AsyncTask.Status.RUNNING) {
            return;
        }
        if (paperTask.getStatus() == AsyncTask.Status.FINISHED) {
            paperTask = new MoniTestSaveTask(this, catId);
        }
        examId = bean.getData().getExamId() + "";
        List<MoniTestBean.DataBean.TrainingsBean> list = bean.getData().getTrainings();
        // A null list counts as a failed paper: a toast is shown, the task is told, and
        // TestActivity is not opened.
        if (list != null) {
            paperTask.setTotal(list.size());
            paperTask.execute(list);
            // On completion TestActivity opens with the tag "模拟测试" that CompleteActivity checks
            // for weighted scoring, and this screen finishes.
            paperTask.setOnCompleteListener(new MoniTestSaveTask.OnCompleteListener() {
                @Override
                public void onComplete() {
                    TestActivity.launch(MoHomeActivity.this, catId, "模拟考试", "模拟测试");
                    finish();
                }
            });
        } else {
            showToast("组题失败");
            paperTask.onLoadFailed();
        }
    }

    @OnClick(R.id.tv_ex_start)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ex_start:
                // The checks run in order: login, then purchase, then a non-zero question count.
                // Only after all three pass is trainingType consulted.
                if (AppSession.isLoggedIn()) {
                    if(!bought){
                        showToast("请购买试题");
                       BuyCourseActivity.start(this,0);
                        return;
                    }
                    if(totalNum==0){
                        ToastUtils.show("暂无模拟试题");
                        return;
                    }
                    switch (trainingType) {
                        case 0:
                            startTraining(0);
                            break;
                        case 1:
                            showResumeDialog();
                            break;
                    }
                } else {
                    showToast("请先登陆");
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * Cancel starts with type 0 and continue with type 1. The listeners are set again on each
     * show, replacing the previous ones.
     */
    private void showResumeDialog() {
        dialog.show();
        TextView textView2 = dialog.findViewById(R.id.ext_title);
        TextView tvContent=dialog.findViewById(R.id.tv_content);
        textView2.setText(title);
        tvContent.setText("是否继续上次学习");
        TextView center_cancel=dialog.findViewById(R.id.center_cancel);
        center_cancel.setText("取消");
        center_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startTraining(0);
            }
        });
        TextView center_ok=dialog.findViewById(R.id.center_ok);
        center_ok.setText("继续");
        center_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startTraining(1);
            }
        });
    }

   /**
    * The request carries catid, the catcode from showMockExam and the chosen type. paperTask is
    * created only when it is null, and showMockTest replaces it once it has finished.
    */
   private void startTraining(int type){
       JSONObject json = new JSONObject();
       try {
           json.put("catid", catId);
           json.put("catcode", catCode);
           json.put("trainingType", type);
           String params = String.valueOf(json);
           mockExamPresenter.requestExamQuestions(this, params);
           if(paperTask==null){
               paperTask = new MoniTestSaveTask(this,catId);
           }
       } catch (JSONException e) {
           e.printStackTrace();
       }
   }
    /**
     * These MockExamView callbacks need no action here.
     */
    @Override
    public void onStart2() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onResult(String msg) {
        // Presenter errors are shown as a toast and passed to paperTask when one exists.
        showToast(msg);
        if(paperTask != null){
            paperTask.onLoadFailed();
        }
    }

    @Override
    public int initStatusBar() {
        return R.layout.activity_mo_home;
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy so that it does not outlive the
        // activity's window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
        // Any task not already cancelled, whether running or finished, is cancelled with
        // interruption and its dialog is dismissed.
        if (paperTask != null && !paperTask.isCancelled()) {
            paperTask.cancel(true);
            paperTask.dismissDialog();
        }
    }
}
