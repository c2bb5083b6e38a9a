/*
 * Shows a paged list of register detail records for one type, which arrives with a title through
 * the launching intent. Each load sends the type and the page number as JSON to the presenter. The
 * presenter's callbacks append the returned records to the shared list that the adapter displays.
 * Pull-to-refresh and taps on the empty or error views restart from page 1. Load-more advances the
 * page until it reaches the page count from the last response, and a failed load steps the page
 * back.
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
import com.elvono.navigator.adapter.RegisterDetailsAdapter;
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
import unnamed.RecyclerLayoutHelper;
import unnamed.RegisterDetailsPresenter;
import unnamed.RegisterDetailsView;
import unnamed.RefreshLayout;
import unnamed.OnLoadMoreListener;
import unnamed.OnRefreshListener;

public class RegisterDetailsActivity extends BaseActivity implements RegisterDetailsView {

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

    public RegisterDetailsAdapter adapter;
    public RegisterDetailsPresenter presenter;

    /**
     * Defaults to 0 when the intent carries no "type" extra.
     */
    public int type = 0;
    public String title = "";
    public int page = 1;
    /**
     * Taken from each response and used as the upper bound for load-more. It starts at 1, so
     * load-more does nothing before the first reply.
     */
    public int totalPages = 1;

    /**
     * The adapter holds this same list, so it must be changed in place and then the adapter
     * notified.
     */
    public List<RegisterDetailsBean.DataBean.RecordsBean> records = new ArrayList<>();

    @Override
    public int initStatusBar() {
        return R.layout.activity_property_details;
    }

    @Override
    public void initViews() {
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initListeners() {
        loadQuestions();
    }

    /**
     * Resets the page to 1 and empties the list, so a refresh replaces what is shown instead of
     * appending to it. It relies on the adapter and presenter already being created in initData.
     */
    public void loadQuestions() {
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
        presenter = new RegisterDetailsPresenter(this, this);
        adapter = new RegisterDetailsAdapter(records);
        myRecycler.setAdapter(adapter);

        myDetails.getView(MultiStateView.ViewState.EMPTY).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadQuestions();
            }
        });
        myDetails.getView(MultiStateView.ViewState.ERROR).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadQuestions();
            }
        });
        myRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadQuestions();
            }
        });
        myRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, on page 2 of 3 this asks for page 3. On page 3 of 3 it stops the
                // loading indicator and shows a "no more data" toast.
                if (page < totalPages) {
                    page++;
                    requestData();
                } else {
                    refreshLayout.finishLoadMore();
                    showToast("没有更多数据了");
                }
            }
        });
    }

    /**
     * The null checks let this run after the bound views have been cleared.
     */
    private void finishRefresh() {
        if (myDetails != null && myRefresh != null) {
            myRefresh.finishRefresh();
            myRefresh.finishLoadMore();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        finishRefresh();
    }

    /**
     * 公开启动当前页面的方法
     *
     * @param activity 当前的界面
     * @param title    当前的标题
     * @param type     当前的类型
     */
    public static void start(Activity activity, String title, int type) {
        Intent intent = new Intent(activity, RegisterDetailsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Sends a body such as {"type":0,"page":2}. If building the JSON fails, the stack trace is
     * printed and no request is made.
     */
    private void requestData() {
        try {
            JSONObject object = new JSONObject();
            object.put("type", type);
            object.put("page", page);
            String json = String.valueOf(object);
            presenter.getRegisterDetails(RegisterDetailsActivity.this, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String s) {
        finishRefresh();
        // Rolls back the page that load-more advanced, so the next load-more asks for it again.
        // For example, a failed page 3 sets the page to 2. Page 1 is never decremented.
        if (page > 1) {
            page--;
        }
        if (myDetails != null) {
            myDetails.setViewState(MultiStateView.ViewState.ERROR);
        }
    }

    @Override
    public void onRegisterDetailsLoaded(RegisterDetailsBean bean) {
        finishRefresh();
        // The view may already be unbound when a late response arrives.
        if (myDetails == null) {
            return;
        }

        RegisterDetailsBean.DataBean data = bean.getData();
        totalPages = data.getPages();
        // A non-empty page is appended. An empty page shows the empty view only when nothing has
        // been loaded yet, so an empty later page keeps the existing rows.
        if (data.getRecords().size() > 0) {
            myDetails.setViewState(MultiStateView.ViewState.CONTENT);
            records.addAll(data.getRecords());
            adapter.notifyDataSetChanged();
        } else if (records.isEmpty()) {
            myDetails.setViewState(MultiStateView.ViewState.EMPTY);
        }
    }

    @Override
    public void onAmountDetailsLoaded(AmountDetailsBean amountDetailsBean) {

    }

    @Override
    public void onPropertyLoaded(PropertyBean propertyBean) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
