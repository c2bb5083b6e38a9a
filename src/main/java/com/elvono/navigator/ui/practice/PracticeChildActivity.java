/*
 * Lists the practice chapters for the category id given in the launching intent. Chapters are
 * fetched through the presenter on every resume, on pull-to-refresh, on a tap of the error view
 * and after a successful reset. Each reply replaces the shared list that the adapter shows. Taps
 * on a chapter first check login and then whether the chapter is open; depending on the result
 * they send the user to login, to the buy screen or to the question screen. The reset action opens
 * a dialog for that chapter.
 */
package com.elvono.navigator.ui.practice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.TrainAdapter;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.ChapterBean;
import com.elvono.navigator.ui.buy.BuyCourseActivity;
import com.elvono.navigator.ui.login.LoginActivity;
import com.elvono.navigator.ui.question.QuestionActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppCleaner;
import unnamed.AppSession;
import unnamed.PracticeChildPresenter;
import unnamed.PracticeChildView;
import unnamed.QuestionState;
import unnamed.RecyclerLayoutHelper;
import unnamed.ResetDialog;
import unnamed.RefreshLayout;
import unnamed.OnRefreshListener;

public class PracticeChildActivity extends BaseActivity implements PracticeChildView {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.mainTitle)
    public LinearLayout mainTitle;
    @BindView(R.id.rcy_child_practice)
    public RecyclerView rcyChildPractice;
    @BindView(R.id.childState)
    public MultiStateView childState;
    @BindView(R.id.childRef)
    public SmartRefreshLayout childRef;

    public String title = "";
    public String cid = "";

    public TrainAdapter adapter;
    public PracticeChildPresenter presenter;
    public List<ChapterBean.DataBean> chapters = new ArrayList<>();

    @Override
    public void onChaptersLoaded(ChapterBean chapterBean) {
        childRef.finishRefresh();
        // The list is cleared before refilling, so repeated loads replace the chapters instead of
        // duplicating them. If the adapter or state view is gone, the list stays empty.
        chapters.clear();
        if (adapter != null) adapter.notifyDataSetChanged();

        if (chapterBean.getData().size() > 0) {
            if (childState != null && adapter != null) {
                childState.setViewState(MultiStateView.ViewState.CONTENT);
                chapters.addAll(chapterBean.getData());
                adapter.notifyDataSetChanged();
            }
        } else {
            if (childState != null) {
                childState.setViewState(MultiStateView.ViewState.EMPTY);
            }
        }
    }

    @Override
    public void onError(String s) {
        childRef.finishRefresh();
        showToast(s);
        if (childState != null) {
            childState.setViewState(MultiStateView.ViewState.ERROR);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int initStatusBar() {
        return R.layout.activity_practice_child;
    }

    @Override
    public void initData() {

    }

    /**
     * Reads "title" and "cid", the keys that start() writes.
     */
    public void readIntentExtras() {
        title = getIntent().getStringExtra("title");
        cid = getIntent().getStringExtra("cid");
    }

    @Override
    public void initViews() {
        // The extras must be read before the title is shown.
        readIntentExtras();
        tvTitle.setText(title);
        tvTitle.setSelected(true);
        AppCleaner.applyStatusBarPadding(mainTitle);
        RecyclerLayoutHelper.setupLinearList(this, rcyChildPractice, false);
        // The presenter must exist before onResume calls loadChapters.
        presenter = new PracticeChildPresenter(this, this);

        childState.getView(MultiStateView.ViewState.ERROR).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadChapters();
            }
        });

        childRef.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadChapters();
            }
        });


        adapter = new TrainAdapter(chapters, QuestionState.PRACTICE);
        adapter.setOnClickTrainListener(new TrainAdapter.OnClickTrainListener() {
            @Override
            public void onTrainClick(long id, int situation, String chapter, int type, int flag, ArrayList<ChapterBean.DataBean.ChildrenBean> children, int beanInt) {
                String cpid = String.valueOf(id);
                // A chapter is locked only when beanInt is 0 and flag is 1. For example, beanInt 0
                // with flag 1 goes to the buy screen, while beanInt 1 with flag 1 is open.
                boolean isOpen = !(beanInt == 0 && flag == 1);
                // The login check comes first, so a logged-out user is sent to login whatever the
                // chapter's lock state.
                if (AppSession.isLoggedIn()) {
                    if (!isOpen) {
                        BuyCourseActivity.start(PracticeChildActivity.this, 0L);
                        showToast("请购买试题");
                    } else {
                        // A situation above 0 opens the question screen with the chapter name and
                        // id. Otherwise a toast says the chapter has no exercises.
                        if (situation > 0) {
                            QuestionActivity.start(PracticeChildActivity.this, chapter, cpid);
                        } else {
                            showToast("该章没有习题");
                        }
                    }
                }else {
                    showToast("请先登陆");
                    startActivity(new Intent(PracticeChildActivity.this, LoginActivity.class));
                }
            }

            @Override
            public void onRestClick(long cpid, String chapter) {
                if (AppSession.isLoggedIn()) {
                    // Builds a reset dialog for this chapter's id and title. On success the
                    // chapters are fetched again.
                    ResetDialog.Builder builder = new ResetDialog.Builder();
                    builder.setActivity(PracticeChildActivity.this)
                            .setCatId(cpid)
                            .setTitle(chapter)
                            .build()
                            .setOnResetListener(new ResetDialog.ResetListener() {
                                @Override
                                public void onResetFailed() {
                                    showToast("重置失败");
                                }

                                @Override
                                public void onResetSuccess() {
                                    showToast("重置成功");
                                    loadChapters();
                                }
                            });
                }else {
                    showToast("请先登陆");
                    startActivity(new Intent(PracticeChildActivity.this, LoginActivity.class));
                }
            }
        });

        rcyChildPractice.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here runs on first display and also on each return to this screen, for example
        // after the question or buy screen.
        loadChapters();
    }

    /**
     * 编写启动该页面的方法
     *
     * @param activity 当前的界面
     * @param cid      当前的cid
     * @param title    当前的标题
     */
    public static void start(Activity activity, String cid, String title) {
        Intent intent = new Intent(activity, PracticeChildActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("cid", cid);
        activity.startActivity(intent);
    }

    private void loadChapters() {
        presenter.getChapters(PracticeChildActivity.this, cid, QuestionState.PRACTICE);
        // The loading state is shown only when nothing is listed yet, so a refresh keeps the
        // current chapters visible.
        if (chapters.size() == 0) childState.setViewState(MultiStateView.ViewState.LOADING);
    }
}
