/*
 * Shows the user's collected resources as a paged list with pull-to-refresh and load-more. page
 * and totalPages decide which page requestData asks the presenter for and whether load-more may go
 * on. Each response from showResources appends to records, which the adapter shares. A refresh,
 * and each onResume, go back to page 1, which empties the list first. Errors and missing data
 * switch the MultiStateView to its error view, and a tap on it requests the current page again.
 */
package com.elvono.navigator.ui.resource.collect;

import android.widget.LinearLayout;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.ResourceAdapter;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.ResourceBean;
import com.elvono.navigator.ui.resource.details.ResourceDetailsActivity;
import com.elvono.navigator.widget.FitTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppCleaner;
import unnamed.CollectPresenter;
import unnamed.CollectView;
import unnamed.CacheUtils;
import unnamed.RecyclerLayoutHelper;
import unnamed.SpinnerStyle;

public class ResourceCollectActivity extends BaseActivity implements CollectView {

    @BindView(R.id.tvTitle)
    public FitTextView tvTitle;
    @BindView(R.id.mainTitle)
    public LinearLayout mainTitle;
    @BindView(R.id.browseList)
    public RecyclerView browseList;
    @BindView(R.id.browseState)
    public MultiStateView browseState;
    @BindView(R.id.browseRefresh)
    public SmartRefreshLayout browseRefresh;
    public CollectPresenter presenter;
    public ResourceAdapter adapter;
    /**
     * One-based number of the page most recently requested.
     */
    public int page = 1;
    /**
     * Updated from each response; it starts at 1 so a load-more before any data arrives ends with
     * no more data.
     */
    public int totalPages = 1;
    /**
     * Holds every page loaded so far, in order; the adapter reads this same list.
     */
    public List<ResourceBean.DataBean.RecordsBean> records = new ArrayList<>();

    @Override
    public void initData() {

    }

    @Override
    public void showError(String msg) {
        // A failure shows a toast and the tappable error view.
        showToast(msg);
        if (null != browseState) {
            browseState.setViewState(MultiStateView.ViewState.ERROR);
        }
    }

    @Override
    public void initListeners() {
        browseRefresh.setOnRefreshListener(refreshLayout -> {
            // The list is also cleared inside requestData whenever page is 1, and that path
            // notifies the adapter.
            page = 1;
            records.clear();
            requestData();
        });
        browseRefresh.setOnLoadMoreListener(refreshLayout -> {
            //加载更多
            if (totalPages > page) {
                page += 1;
                requestData();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        // A retry keeps the current page; after a failure on page 3, page 3 is requested again and
        // the earlier pages stay.
        browseState.getView(MultiStateView.ViewState.ERROR).setOnClickListener(v -> requestData());
    }

    @Override
    public void initViews() {
        tvTitle.setText("收藏记录");
        AppCleaner.applyStatusBarPadding(mainTitle);
        presenter = new CollectPresenter(this, this);
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setSpinnerStyle(SpinnerStyle.Scale);
        // The footer set here is the one that load-more drives.
        browseRefresh.setRefreshFooter(footer);
        RecyclerLayoutHelper.setupLinearList(this, browseList, false);
        adapter = new ResourceAdapter(this, records);
        adapter.setOnItemClickListener((adapter, view, postion) -> {
            if (!CacheUtils.isFastClick()) {
                ResourceDetailsActivity.start(ResourceCollectActivity.this, String.valueOf(records.get(postion).getId()));
            }
        });
        // No request is made here; the first load happens in onResume.
        browseList.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, starting again from the first page.
        page = 1;
        requestData();
    }

    @Override
    public void finishRefresh() {
        if (null != browseRefresh) {
            browseRefresh.finishRefresh();
            browseRefresh.finishLoadMore();
        }
    }

    @Override
    public void onNoData() {
        // No data is shown as the error state, so a tap can retry.
        if (null != browseState) {
            browseState.setViewState(MultiStateView.ViewState.ERROR);
        }
    }


    @Override
    public int initStatusBar() {
        return R.layout.activity_browse;
    }


    @Override
    public void showResources(ResourceBean bean) {
        // Any exception while reading the response is printed, and the error state is shown so a
        // tap can reload.
        try {
            ResourceBean.DataBean data = bean.getData();
            // The page count is read before the records are checked, so load-more sees the new
            // total even for an empty page.
            totalPages = data.getPages();
            if (data.getRecords().size() > 0) {
                browseState.setViewState(MultiStateView.ViewState.CONTENT);
                records.addAll(data.getRecords());
                adapter.notifyDataSetChanged();
            } else if (records.isEmpty()) {
                browseState.setViewState(MultiStateView.ViewState.EMPTY);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (null != browseState) {
                browseState.setViewState(MultiStateView.ViewState.ERROR);
            }
        }
    }


    private void requestData() {
        // Cleared only when the first page is requested; load-more appends.
        if (page == 1) {
            records.clear();
            adapter.notifyDataSetChanged();
        }
        // The request goes out before the loading state is set, and a page-1 request has already
        // cleared the list.
        presenter.loadCollects(this, page);
        // This is true for page 1 after clearing, or after an earlier load came back empty; a
        // load-more over 20 records does not switch the state.
        if (records.size() == 0)
            browseState.setViewState(MultiStateView.ViewState.LOADING);
    }
}
