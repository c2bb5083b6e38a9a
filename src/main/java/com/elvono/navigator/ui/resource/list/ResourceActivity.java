/*
 * Lists the resources of one category in pages, with pull-to-refresh and load-more driving
 * ResourcePresenter. loadList either resets to page 1 and clears records or requests the current
 * pageIndex. onListLoaded appends to records, which the adapter shows, and stores totalPages so
 * load-more knows when to stop. A popup menu switches classifyType among 1, 2 and 3 and reloads
 * from page 1, and tapping a row opens its details. A MultiStateView moves between loading,
 * content, empty and error, and a tap on the error view reloads.
 */
package com.elvono.navigator.ui.resource.list;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.ResourceAdapter;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.ResourceBean;
import com.elvono.navigator.bean.ResourceSimpleBean;
import com.elvono.navigator.ui.resource.browse.ResourceBrowseActivity;
import com.elvono.navigator.ui.resource.collect.ResourceCollectActivity;
import com.elvono.navigator.ui.resource.details.ResourceDetailsActivity;
import com.elvono.navigator.widget.FitTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppCleaner;
import unnamed.CacheUtils;
import unnamed.CustomPopupWindow;
import unnamed.OnLoadMoreListener;
import unnamed.OnRefreshListener;
import unnamed.RecyclerLayoutHelper;
import unnamed.ResourcePresenter;
import unnamed.ResourceView;
import unnamed.SpinnerStyle;

public class ResourceActivity extends BaseActivity implements ResourceView {
    @BindView(R.id.tvTitle)
    public FitTextView tvTitle;
    @BindView(R.id.mainTitle)
    public LinearLayout mainTitle;
    @BindView(R.id.llClassify)
    public RelativeLayout llClassify;
    @BindView(R.id.ivClassify)
    public ImageView ivClassify;
    @BindView(R.id.tvClassify)
    public TextView tvClassify;
    @BindView(R.id.resourceList)
    public RecyclerView resourceList;
    @BindView(R.id.resourceContent)
    public FrameLayout resourceContent;
    @BindView(R.id.resourceRefresh)
    public SmartRefreshLayout resourceRefresh;
    @BindView(R.id.resourceMulti)
    public MultiStateView resourceMulti;
    @BindView(R.id.tvCourse)
    public TextView tvCourse;
    @BindView(R.id.ivCourse)
    public ImageView ivCourse;
    @BindView(R.id.tvPost)
    public TextView tvPost;
    @BindView(R.id.ivPost)
    public ImageView ivPost;

    public long catId = 0L;
    public CustomPopupWindow popupWindow;
    public ResourcePresenter presenter;
    public ResourceAdapter resourceAdapter;
    /**
     * Category sent with every list request: 1, 2 or 3 as the popup sets it, starting at 1 to
     * match the initial label.
     */
    public int classifyType = 1;
    /**
     * 1-based page sent to the presenter. Load-more raises it before requesting and showError
     * lowers it if that request fails, so a failed request for page 3 returns it to 2.
     */
    public int pageIndex = 1;
    /**
     * Page count from the latest response, compared with pageIndex by load-more.
     */
    public int totalPages = 1;
    /**
     * Shared with the adapter and changed only in place, each change followed by
     * notifyDataSetChanged.
     */
    public List<ResourceBean.DataBean.RecordsBean> records = new ArrayList<>();

    @Override
    public int initStatusBar() {
        return R.layout.activity_resource;
    }

    @Override
    public void initViews() {
        catId = getIntent().getLongExtra("catid", 0L);
    }

    @Override
    public void initListeners() {
        // 刷新事件
        resourceRefresh.setOnRefreshListener((OnRefreshListener) refreshLayout -> loadList(true));
        // 加载事件
        resourceRefresh.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            // Another page is requested only while pages remain. With totalPages 3 and pageIndex
            // 3, refreshLayout.finishLoadMoreWithNoMoreData() runs instead of a request.
            if (totalPages > pageIndex) {
                // Raised before the call so loadList requests the new page.
                pageIndex++;
                loadList(false);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        // 错误页点击重新加载
        resourceMulti.getView(MultiStateView.ViewState.ERROR).setOnClickListener(v -> loadList(true));
    }

    @Override
    public void initData() {
        tvTitle.setText("资源专区");
        AppCleaner.applyStatusBarPadding(mainTitle);
        // 初始化列表
        RecyclerLayoutHelper.setupLinearList(this, resourceList, false);
        // 初始化 presenter
        presenter = new ResourcePresenter(this, this);
        // 加载更多样式
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        classicsFooter.setSpinnerStyle(SpinnerStyle.Scale);
        resourceRefresh.setRefreshFooter(classicsFooter);
        resourceAdapter = new ResourceAdapter(this, records);
        // 点击事件
        resourceAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps count only when CacheUtils.isFastClick returns false; the row's id is passed to
            // the details page as a string.
            if (!CacheUtils.isFastClick()) {
                ResourceDetailsActivity.start(this, String.valueOf(records.get(position).getId()));
            }
        });
        // 初始设置
        resourceList.setAdapter(resourceAdapter);
        // Label and classifyType start on the first category, matching the popup's first item.
        tvClassify.setText("驾驶");
        classifyType = 1;
        // 加载列表
        loadList(true);
    }

    @OnClick({R.id.llClassify, R.id.llResourceCollect, R.id.llResourceBrowse, R.id.llCourse, R.id.llPost})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llClassify:   // 分类
                showPopMenu();
                break;
            case R.id.llResourceCollect:    // 收藏
                openActivity(ResourceCollectActivity.class);
                break;
            case R.id.llResourceBrowse:
                openActivity(ResourceBrowseActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * The id travels as the "catid" extra that initViews reads.
     */
    public static void start(Activity activity, long catId) {
        Intent intent = new Intent(activity, ResourceActivity.class);
        intent.putExtra("catid", catId);
        activity.startActivity(intent);
    }

    @Override
    public void onSimpleSuccess(ResourceSimpleBean response) {

    }

    @Override
    public void onListLoaded(ResourceBean response) {
        // Null records throw inside the try and are caught and printed, and the error state is
        // shown so a tap can reload. Null data goes to onNoData, which shows it too.
        try {
            ResourceBean.DataBean dataBean = response.getData();
            // Stored before the records check, so even an empty page updates the load-more limit.
            totalPages = dataBean.getPages();
            // A non-empty page is appended. An empty page leaves records as they are and shows the
            // empty state only if nothing was loaded before, so an empty later page keeps the list
            // visible.
            if (dataBean.getRecords().size() > 0) {
                resourceMulti.setViewState(MultiStateView.ViewState.CONTENT);
                records.addAll(dataBean.getRecords());
                resourceAdapter.notifyDataSetChanged();
            } else if (records.isEmpty()) {
                resourceMulti.setViewState(MultiStateView.ViewState.EMPTY);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (resourceMulti != null) {
                resourceMulti.setViewState(MultiStateView.ViewState.ERROR);
            }
        }
    }

    @Override
    public void onNoData() {
        if (resourceMulti != null) {
            resourceMulti.setViewState(MultiStateView.ViewState.ERROR);
        }
    }

    @Override
    public void showError(String message) {
        showToast(message);
        // Undoes the load-more increment; page 1 is never lowered, so a failed refresh leaves
        // pageIndex at 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        if (resourceMulti != null) {
            // The error view replaces the list even when records are loaded; tapping it reloads
            // from page 1.
            resourceMulti.setViewState(MultiStateView.ViewState.ERROR);
        }
    }

    @Override
    public void onRefreshFinished() {
        // Ends both the refresh and the load-more animation, whichever started the request.
        finishRefresh();
    }

    /**
     * 绑定弹出菜单点击事件
     */
    private void bindPopMenu(View contentView) {
        // One listener serves all three items: it closes the popup, sets classifyType to 1, 2 or 3
        // with the matching label, and reloads from page 1.
        View.OnClickListener onClickListener = v -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            String text = "";
            switch (v.getId()) {
                case R.id.tv_lx_phone:
                    text = "驾驶";
                    classifyType = 1;
                    break;
                case R.id.tv_lx_qq:
                    text = "轮机";
                    classifyType = 2;
                    break;
                case R.id.tv_lx_wx:
                    text = "其他";
                    classifyType = 3;
                    break;
                default:
                    break;
            }
            tvClassify.setText(text);
            loadList(true);
        };
        // The item texts come from here, not from the layout.
        TextView tv_driver = contentView.findViewById(R.id.tv_lx_phone);
        TextView tv_loop = contentView.findViewById(R.id.tv_lx_qq);
        TextView tv_other = contentView.findViewById(R.id.tv_lx_wx);
        tv_driver.setOnClickListener(onClickListener);
        tv_loop.setOnClickListener(onClickListener);
        tv_other.setOnClickListener(onClickListener);
        // 初始值
        tv_driver.setText("驾驶");
        tv_loop.setText("轮机");
        tv_other.setText("其他");
    }

    /**
     * 关闭刷新
     */
    private void finishRefresh() {
        if (resourceRefresh != null) {
            resourceRefresh.finishRefresh();
            resourceRefresh.finishLoadMore();
        }
    }

    /**
     * 弹出菜单
     */
    public View popMenuView = null;

    /**
     * The menu view is inflated and bound once, so its listeners are attached once; each call
     * wraps it in a new popup.
     */
    private void showPopMenu() {
        if (popMenuView == null) {
            popMenuView = LayoutInflater.from(this).inflate(R.layout.pop_menu, null);
            bindPopMenu(popMenuView);
        }
        popupWindow = new CustomPopupWindow.PopupBuilder(this)
                .setView(popMenuView)
                .setFocusable(true)
                .setBgDarkAlpha(0.7f)
                .create().showAsDropDown(llClassify, 0, -10);
    }

    /**
     * 加载列表数据
     *
     * @param isRefresh 是否刷新
     */
    private void loadList(boolean isRefresh) {
        // A refresh resets to page 1 and empties records before the request, so the response
        // replaces the list.
        if (isRefresh) {
            pageIndex = 1;
            records.clear();
            resourceAdapter.notifyDataSetChanged();
        }
        presenter.loadResources(this, classifyType, pageIndex);
        // The loading state appears only when the list is empty, so a load-more keeps existing
        // rows visible.
        if (records.size() == 0) {
            resourceMulti.setViewState(MultiStateView.ViewState.LOADING);
        }
    }

}
