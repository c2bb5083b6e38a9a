/*
 * Shows the sprint-history list for one category and lets the user open a past paper or go to the
 * purchase screen. The category id comes in as an intent extra. initData wires the toolbar, list,
 * presenter and adapter, and initListeners sends the first request and hooks pull-to-refresh and
 * the error view to repeat it. The presenter answers through the HistorySprintView callbacks:
 * showHistorySprints refills the shared list and picks the content or empty state, and onResult
 * ends the refresh and shows the error state. onStart2 ends the refresh and onComplete sets the
 * loading state.
 */
package com.elvono.navigator.ui.sprint.history;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.HistoryAdapter;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.HistorySprintBean;
import com.elvono.navigator.ui.buy.BuyCourseActivity;
import com.elvono.navigator.ui.sprint.test.SprintTestActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppSession;
import unnamed.HistorySprintPresenter;
import unnamed.HistorySprintView;
import unnamed.OnRefreshListener;
import unnamed.RecyclerLayoutHelper;
import unnamed.RefreshLayout;
import unnamed.ToolbarHelper;

public class HistoryActivity extends BaseActivity implements HistorySprintView {

    private HistorySprintPresenter presenter;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mainToolbar)
    Toolbar mainToolbar;
    @BindView(R.id.rec_history)
    RecyclerView recHistory;
    @BindView(R.id.hisState)
    MultiStateView hisState;
    @BindView(R.id.hisRef)
    SmartRefreshLayout hisRef;

    /**
     * Read from the intent in initViews, and 0 when the caller passed no extra. It is sent with
     * every history request and every test launch from this screen.
     */
    private long categoryId = 0;
    private List<HistorySprintBean.DataBean> historyList = new ArrayList<>();
    private HistoryAdapter adapter;

    /**
     * The extra key must match the one read in initViews; a mismatch silently leaves categoryId at
     * 0.
     */
    public static void start(Activity context, long categoryId) {
        Intent intent = new Intent(context, HistoryActivity.class);
        intent.putExtra("categoryId", categoryId);
        context.startActivity(intent);
    }

    @Override
    public int initStatusBar() {
        return R.layout.activity_history;
    }

    @Override
    public void initViews() {
        categoryId = getIntent().getLongExtra("categoryId",0);
    }

    @Override
    public void initData() {
        tvTitle.setText("终极冲刺记录");
        ToolbarHelper.setupBackNavigation(mainToolbar);
        RecyclerLayoutHelper.setupLinearList(this, recHistory, false);
        // loadHistory dereferences the presenter, so no request may be issued before this line
        // runs.
        presenter = new HistorySprintPresenter(this,this);
        adapter = new HistoryAdapter(historyList);
        adapter.setOnTestTypeListener(new HistoryAdapter.TestTypeListener() {
            @Override
            public void onTestClick(boolean needBuy, String title, int paperType, long paperId) {
                // needBuy picks between the purchase screen and opening the paper. paperType fills
                // both of the last two type arguments of the test launch.
                if (needBuy) {
                    BuyCourseActivity.start(HistoryActivity.this, 0);
                } else {
                    AppSession.fontSizeCache = 0;
                    SprintTestActivity.start(HistoryActivity.this, title, categoryId, paperId, false, true, paperType, paperType);
                }
            }
        });
        recHistory.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        // This sends the first request, so initListeners must run after initData has created the
        // presenter.
        loadHistory();
        hisRef.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadHistory();
            }
        });
        // Tapping the error view retries the same request for the same category.
        hisState.getView(MultiStateView.ViewState.ERROR).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHistory();
            }
        });
    }

    private void loadHistory() {
        presenter.requestHistoryList(this,categoryId);
    }

    @Override
    public void showHistorySprints(HistorySprintBean data) {
        // The list is emptied before the check, so a reply with null or no data also clears old
        // rows, and notifying in both branches makes the list redraw either way. For example,
        // three items give the CONTENT state with three rows, and an empty reply gives EMPTY with
        // none.
        historyList.clear();
        if(data.getData() != null && data.getData().size()>0){
            // The binding sets these view fields to null on unbind, so a reply that arrives late
            // must not touch them.
            if(hisState != null){
                hisState.setViewState(MultiStateView.ViewState.CONTENT);
            }
            historyList.addAll(data.getData());
            adapter.notifyDataSetChanged();
        }else{
            adapter.notifyDataSetChanged();
            if(hisState != null){
                hisState.setViewState(MultiStateView.ViewState.EMPTY);
            }
        }
    }

    @Override
    public void onComplete() {
        if(hisState != null){
            hisState.setViewState(MultiStateView.ViewState.LOADING);
        }
    }

    @Override
    public void onStart2() {
        if(hisRef != null){
            hisRef.finishRefresh();
        }

    }

    @Override
    public void onResult(String result) {
        if(hisRef != null){
            hisRef.finishRefresh();
        }
        if(hisState != null){
            hisState.setViewState(MultiStateView.ViewState.ERROR);
        }

    }
}
