/*
 * Shows the introduction of a sprint question bank for one category and lets the user start a test
 * or open the history. The category id arrives through start() as the "catid" extra. loadDetails
 * asks SprintDetailsPresenter for details on every resume, pull-to-refresh and tap on the error
 * view, and the presenter replies with showSprintDetails or onResult. showSprintDetails stores the
 * continue and purchased flags that onViewClicked later reads, so the test button's action follows
 * the last successful load.
 */
package com.elvono.navigator.ui.sprint;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.SprintDetailsBean;
import com.elvono.navigator.ui.buy.BuyCourseActivity;
import com.elvono.navigator.ui.sprint.history.HistoryActivity;
import com.elvono.navigator.ui.sprint.test.SprintTestActivity;

import unnamed.AppSession;
import unnamed.ImageDefaults;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import unnamed.OnRefreshListener;
import unnamed.RefreshLayout;
import unnamed.SprintDetailsPresenter;
import unnamed.SprintDetailsView;
import unnamed.ToolbarHelper;

public class SprintActivity extends BaseActivity implements SprintDetailsView {

    /**
     * catId is 0 when the extra is missing. continueQuestion and purchased stay false until
     * details arrive, so before that the test button leads to BuyCourseActivity.
     */
    private long catId=0;
    private boolean continueQuestion=false;
    private boolean purchased=false;

    private SprintDetailsPresenter presenter;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mainToolbar)
    Toolbar mainToolbar;
    @BindView(R.id.tv_sprint_test)
    TextView tvSprintTest;
    @BindView(R.id.iv_sprint)
    ImageView ivSprint;
    @BindView(R.id.sprintState)
    MultiStateView sprintState;
    @BindView(R.id.sprintRef)
    SmartRefreshLayout sprintRef;

    private RequestOptions imageOptions;

    @Override
    public int initStatusBar() {
        return R.layout.activity_sprint;
    }

    public static void start(Activity context,long catId) {
        Intent intent =new Intent(context, SprintActivity.class);
        intent.putExtra("catid",catId);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        catId = getIntent().getLongExtra("catid",0);
    }

    @Override
    public void initData() {
        imageOptions = new RequestOptions().placeholder(ImageDefaults.PLACEHOLDER);
        tvTitle.setText("终极冲刺题库介绍");
        ToolbarHelper.setupBackNavigation(mainToolbar);
        // The button starts not clickable and becomes clickable once the details report sprint
        // questions.
        tvSprintTest.setClickable(false);
        presenter = new SprintDetailsPresenter(this, this);
    }

    @Override
    public void initListeners() {
        sprintRef.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadDetails();
            }
        });
        // Tapping the error view retries the load after a login check.
        sprintState.getView(MultiStateView.ViewState.ERROR).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppSession.checkLoginOrRedirect(SprintActivity.this)) {
                    return;
                }
                loadDetails();
            }
        });
    }

    /**
     * Loading on every resume picks up a changed purchase state after returning from another
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadDetails();
    }

    private void loadDetails() {
        // When AppSession.checkLoginOrRedirect returns true, no request is sent and the view state
        // is left unchanged.
        if (AppSession.checkLoginOrRedirect(this)) {
            return;
        }
        presenter.requestLoadingMessage(this,catId);
    }

    @OnClick({R.id.tv_sprint_test, R.id.tv_sprint_his})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sprint_test:
                //开始冲刺答题
                if(purchased) {
                    // fontSizeCache is reset to 1 before each test starts. The test also receives
                    // catId and the continueQuestion flag from the last load.
                    AppSession.fontSizeCache = 1;
                    SprintTestActivity.start(this, "冲刺题", catId, 0, continueQuestion, false, 1, 5);
                }else{
                    BuyCourseActivity.start(this,0);
                }
                break;
            case R.id.tv_sprint_his:
                //查看冲刺记录
                HistoryActivity.start(this,catId);
                break;
        }
    }

    @Override
    public void showSprintDetails(SprintDetailsBean sprintDetailsBean, boolean isFromCache) {
        // Views are null-checked because unbind sets these fields to null.
        if (sprintState != null) {
            sprintState.setViewState(MultiStateView.ViewState.CONTENT);
        }
        SprintDetailsBean.DataBean sprintData = sprintDetailsBean.getData();
        // Stores surplus and total time in AppSession's lastUpdateTime and lastLoginTime.
        AppSession.lastUpdateTime=sprintData.getSurplusTime();
        AppSession.lastLoginTime=sprintData.getTotalTime();
        //记录是否续答
        continueQuestion=sprintData.isContinueQuestion();
        purchased=sprintData.isBuy();
        if (ivSprint != null) {
            Glide.with(this).load(sprintData.getImgUrl()).apply(imageOptions).into(ivSprint);

        }
        if (tvSprintTest != null) {
            // The button has three states. With questions and a purchase, it shows the start
            // label. With questions but no purchase, it shows the purchase label. Without
            // questions, it turns grey, stops being clickable and shows a placeholder label.
            if(sprintData.isHasSprintQueation()) {
                if (sprintData.isBuy()) {
                    tvSprintTest.setText("立即组卷");
                } else {
                    tvSprintTest.setText("购买课程");
                }
                tvSprintTest.setClickable(true);
                tvSprintTest.setBackgroundColor(getResources().getColor(R.color.color_blue));
            }else{
                tvSprintTest.setBackgroundColor(getResources().getColor(R.color.color_999));
                tvSprintTest.setText("敬请期待");
                tvSprintTest.setClickable(false);
            }
        }
    }


    /**
     * onComplete switches to the loading state, and onStart2 ends the pull-to-refresh animation.
     */
    @Override
    public void onComplete() {
        if (sprintState != null) {
            sprintState.setViewState(MultiStateView.ViewState.LOADING);
        }

    }

    @Override
    public void onStart2() {
        if (sprintRef != null) {
            sprintRef.finishRefresh();
        }
    }

    @Override
    public void onResult(String result) {
        // On failure the message is shown and the test button is greyed out and disabled with a
        // failure label. The error view then appears for a retry, and the refresh stops.
        ToastUtils.show(result);
        if (tvSprintTest != null) {
            tvSprintTest.setText("初始化失败");
            tvSprintTest.setClickable(false);
            tvSprintTest.setBackgroundColor(getResources().getColor(R.color.color_999));
        }
        if (sprintState != null) {
            sprintState.setViewState(MultiStateView.ViewState.ERROR);
        }
        if (sprintRef != null) {
            sprintRef.finishRefresh();
        }
    }
}
