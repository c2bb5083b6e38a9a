/*
 * Shows a paged list of amount-detail records for the title and type passed to start, with
 * pull-to-refresh, load-more, and a multi-state view for the loading, empty and error screens.
 * refresh resets to page 1 and clears the list. requestData then sends the type and page to the
 * presenter as JSON, and the DataView callbacks showAmountDetails and showError consume the
 * outcome. page, totalPages and records are shared by these steps: load-more advances page only
 * while it is below totalPages, and showError rolls page back after a failed load-more.
 */
package com.elvono.navigator.ui.person.property;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.AmountDetailsAdapter;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.AmountDetailsBean;
import com.elvono.navigator.bean.PropertyBean;
import com.elvono.navigator.bean.RegisterDetailsBean;
import com.elvono.navigator.widget.FitTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppCleaner;
import unnamed.DataPresenter;
import unnamed.DataView;
import unnamed.OnLoadMoreListener;
import unnamed.OnRefreshListener;
import unnamed.RecyclerLayoutHelper;
import unnamed.RefreshLayout;

public class AmountDetailsActivity extends BaseActivity implements DataView {
    @BindView(R.id.tvTitle)
    public FitTextView tvTitle;
    @BindView(R.id.mainTitle)
    public LinearLayout mainTitle;
    @BindView(R.id.myRefresh)
    public SmartRefreshLayout myRefresh;
    @BindView(R.id.myRecycler)
    public RecyclerView myRecycler;
    @BindView(R.id.myDetails)
    public MultiStateView myDetails;
    /**
     * Detail kind taken from the "type" extra, or 0 when the extra is absent; it is sent unchanged
     * as the request's "type" field.
     */
    public int detailType = 0;
    public String title = "";
    public AmountDetailsAdapter adapter;
    /**
     * 1-based page of the latest request; refresh resets it, load-more raises it, and showError
     * lowers it again.
     */
    public int page = 1;
    /**
     * Page count from the last successful reply. It stays 1 until a reply arrives, so a load-more
     * before then only shows the no-more toast.
     */
    public int totalPages = 1;
    public DataPresenter presenter;
    /**
     * Rows accumulated across pages; this is the list handed to the adapter in initData, and each
     * change to it here is followed by notifyDataSetChanged.
     */
    public List<AmountDetailsBean.DataBean.RecordsBean> records = new ArrayList<>();

    @Override
    public void initViews() {
        title = getIntent().getStringExtra("title");
        detailType = getIntent().getIntExtra("type",0);
    }

    @Override
    public void initListeners() {
        refresh();
    }

    @Override
    public void refresh() {
        // Uses adapter, which initData creates, so refresh must not run before initData. The list
        // is cleared before the request, so a failed refresh leaves it empty behind the error
        // screen.
        page = 1;
        records.clear();
        adapter.notifyDataSetChanged();
        requestData();
        myDetails.setViewState(MultiStateView.ViewState.LOADING);
    }

    @Override
    public void initData() {
        tvTitle.setText(title);
        AppCleaner.applyStatusBarPadding(mainTitle);
        RecyclerLayoutHelper.setupLinearList(this, myRecycler, false);
        presenter = new DataPresenter(this, this);
        adapter = new AmountDetailsAdapter(records);
        myRecycler.setAdapter(adapter);
        // Tapping the empty or the error screen retries from page 1.
        myDetails.getView(MultiStateView.ViewState.EMPTY).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        myDetails.getView(MultiStateView.ViewState.ERROR).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        //刷新
        myRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        //加载
        myRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: at page 2 of totalPages 3, page becomes 3 and is requested. At page 3
                // of 3, the footer is closed and the no-more toast is shown instead.
                if (page<totalPages){
                    page++;
                    requestData();
                }else{
                    refreshLayout.finishLoadMore();
                    showToast("没有更多数据了");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any running refresh or load-more animation; nothing is touched once the binding
        // has nulled the views.
        stopRefreshing();
    }

    @Override
    public int initStatusBar() {
        return R.layout.activity_property_details;
    }

    /**
     * PropertyActivity passes 1 for the current-month title and 2 for the previous-month title.
     */
    public static void start(Activity activity, String title, int type) {
        Intent amountIntent = new Intent(activity, AmountDetailsActivity.class);
        amountIntent.putExtra("title", title);
        amountIntent.putExtra("type", type);
        activity.startActivity(amountIntent);
    }

    private void stopRefreshing() {
        // unbind nulls myDetails, so a reply arriving after that touches no views.
        if (myDetails == null){
            return;
        }
        if (myRefresh!=null){
            myRefresh.finishRefresh();
            myRefresh.finishLoadMore();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String error) {
        stopRefreshing();
        // Undoes the page++ of a failed load-more so the next load-more asks for the same page
        // again. For example, a failed page 3 leaves page at 2. Page 1 is never lowered.
        if (page>1){
            page--;
        }
        if (myDetails !=null){
            myDetails.setViewState(MultiStateView.ViewState.ERROR);
        }
    }

    @Override
    public void showAmountDetails(AmountDetailsBean amountDetailsBean) {
        stopRefreshing();
        if (myDetails == null){
            return;
        }
        AmountDetailsBean.DataBean data = amountDetailsBean.getData();
        // Read from every reply, so a page count that changes between requests governs the next
        // load-more.
        totalPages = data.getPages();
        int size = data.getRecords().size();
        // An empty page that follows earlier rows leaves the view state and the list unchanged.
        // The EMPTY screen is shown only when there are no rows at all.
        if (size>0){
            myDetails.setViewState(MultiStateView.ViewState.CONTENT);
            records.addAll(data.getRecords());
            adapter.notifyDataSetChanged();
        }else if (records.isEmpty()){
            myDetails.setViewState(MultiStateView.ViewState.EMPTY);
        }
    }

    @Override
    public void showRegisterDetails(RegisterDetailsBean registerDetailsBean) {

    }

    @Override
    public void showProperty(PropertyBean propertyBean) {

    }

    /**
     * Builds a body such as {"type":2,"page":3} from detailType and page. A JSONException is only
     * logged, so no request is sent in that case.
     */
    private void requestData(){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", detailType);
            jsonObject.put("page", page);
            String json = String.valueOf(jsonObject);
            presenter.request(this, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
