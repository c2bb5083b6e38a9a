/*
 * Lists the user's browsing history and opens a resource's details on tap. requestData empties the
 * list, shows the loading state when nothing is displayed, and asks the presenter for the records.
 * The presenter answers through showBrowse, showError, onNoData or finishRefresh, and these switch
 * the MultiStateView between loading, content, empty and error. Pull-to-refresh and a tap on the
 * error view both run requestData again. The records list is shared with the adapter, so every
 * change to it is followed by notifyDataSetChanged.
 */
package com.elvono.navigator.ui.resource.browse;

import android.widget.LinearLayout;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.ResourceBrowseAdapter;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.BrowseBean;
import com.elvono.navigator.ui.resource.details.ResourceDetailsActivity;
import com.elvono.navigator.widget.FitTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppCleaner;
import unnamed.BrowsePresenter;
import unnamed.BrowseView;
import unnamed.CacheUtils;
import unnamed.RecyclerLayoutHelper;

public class ResourceBrowseActivity extends BaseActivity implements BrowseView {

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
    public ResourceBrowseAdapter adapter;
    /**
     * The same list object is handed to the adapter, and item clicks index into it by position.
     */
    public List<BrowseBean.DataBean> browseItems = new ArrayList<>();
    public BrowsePresenter presenter;

    @Override
    public void initData() {

    }

    @Override
    public void showError(String msg) {
        // The view can already be null here if the bindings were cleared before a late response
        // arrived.
        if (null != browseState) {
            browseState.setViewState(MultiStateView.ViewState.ERROR);
        }
    }

    @Override
    public void initListeners() {
        // The refresh spinner keeps running until the presenter calls finishRefresh.
        browseRefresh.setOnRefreshListener(refreshLayout -> requestData());
        // The error view doubles as a retry button for both failures and onNoData.
        browseState.getView(MultiStateView.ViewState.ERROR)
                .setOnClickListener(v -> requestData());
    }

    @Override
    public void initViews() {
        tvTitle.setText("浏览记录");
        AppCleaner.applyStatusBarPadding(mainTitle);
        presenter = new BrowsePresenter(this,this);
        RecyclerLayoutHelper.setupLinearList(this, browseList, false);
        adapter = new ResourceBrowseAdapter(this, browseItems);
        adapter.setOnItemClickListener((adapter, view, postion) -> {
            // Taps that CacheUtils.isFastClick flags are ignored, so a rapid double tap opens the
            // details screen only once.
            if (!CacheUtils.isFastClick()) {
                ResourceDetailsActivity.start(ResourceBrowseActivity.this, String.valueOf(browseItems.get(postion).getId()));
            }
        });
        browseList.setAdapter(adapter);
        // The first load runs only after the presenter and adapter exist, since requestData uses
        // both.
        requestData();
    }


    @Override
    public void finishRefresh() {
        if (null != browseRefresh) {
            browseRefresh.finishRefresh();
            // Both indicators are ended, so whichever one is running stops.
            browseRefresh.finishLoadMore();
        }
    }

    @Override
    public void onNoData() {
        if (null != browseState) {
            // No data is shown as the error state, not as the empty state, so a tap can retry.
            browseState.setViewState(MultiStateView.ViewState.ERROR);
        }
    }


    @Override
    public int initStatusBar() {
        return R.layout.activity_browse;
    }


    @Override
    public void showBrowse(BrowseBean bean) {
        // A non-empty response shows the content; a response with zero items shows the empty
        // state.
        if (bean.getData().size()>0) {
            browseState.setViewState(MultiStateView.ViewState.CONTENT);
            // The items are appended, but requestData has already cleared the list, so the list
            // holds just this response.
            browseItems.addAll(bean.getData());
            adapter.notifyDataSetChanged();
        } else {
            browseState.setViewState(MultiStateView.ViewState.EMPTY);
        }

    }

    private void requestData(){
        // The loading state is shown only when the list held nothing beforehand. On a
        // pull-to-refresh over 10 items, only the refresh header spins and the state view is not
        // switched to loading.
        if (browseItems.size() == 0)
            browseState.setViewState(MultiStateView.ViewState.LOADING);
        // The old items go before the request, so a failed refresh leaves an empty list behind the
        // error view.
        browseItems.clear();
        adapter.notifyDataSetChanged();
        presenter.loadBrowse(this);
    }
}
