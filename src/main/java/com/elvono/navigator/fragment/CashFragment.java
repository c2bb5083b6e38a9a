/*
 * Shows one kind of coupon, chosen by the "tag" argument, and lets the user filter the list by its
 * usage state. resetState asks CouponListPresenter for the list that matches type and puts the
 * status view into LOADING. The presenter answers through showCouponList, which copies the result
 * into dataList. filterByState then rebuilds filteredList, the list the adapter holds.
 * Pull-to-refresh, taps on the error view and two EventBus events all reload through resetState.
 * The screen menu picks the filter code, and that code is kept in currentState so each later load
 * applies it again.
 */
package com.elvono.navigator.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.CashListAdapter;
import com.elvono.navigator.base.BaseFragment;
import com.elvono.navigator.bean.CashListBean;
import com.elvono.navigator.ui.buy.BuyCourseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppSession;
import unnamed.ConvertSuccessEvent;
import unnamed.CouponListPresenter;
import unnamed.CouponListView;
import unnamed.RecyclerLayoutHelper;
import unnamed.ToggleHolder;
import unnamed.RefreshLayout;
import unnamed.OnRefreshListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.CustomPopupWindow;

/**
 * 优惠券
 */
public class CashFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, CouponListView {

    /**
     * Bundle key under which newInstance stores the coupon label, which initViews reads back into
     * type.
     */
    private static final String ARG_TAG = "tag";

    @BindView(R.id.cashRecycler)
    RecyclerView cashRecycler;
    @BindView(R.id.cashStatus)
    MultiStateView cashStatus;
    @BindView(R.id.cashRef)
    SmartRefreshLayout cashRef;
    @BindView(R.id.cashScreen)
    CheckBox cashScreen;

    /**
     * One of "优惠券", "兑换券" or "折扣券", which resetState uses to pick the presenter call; item taps do
     * something only when it is "兑换券".
     */
    private String type;
    private CouponListPresenter couponListPresenter;
    // 筛选弹框
    private View popMenuView;
    /**
     * Set each time showPopMenu runs and null until then, which is why the menu's click listener
     * checks it before dismissing.
     */
    private CustomPopupWindow popupWindow;
    /**
     * Full result of the latest load; filterByState only reads it.
     */
    private List<CashListBean.DataBean> dataList = new ArrayList<>();
    /**
     * This same instance is handed to CashListAdapter, so it is cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<CashListBean.DataBean> filteredList = new ArrayList<>();
    // Filter code last applied by filterByState; 1 (未使用) until the user picks another entry.
    private int currentState = 1;
    private CashListAdapter adapter;

    /**
     * Puts the label into the arguments Bundle so the framework keeps it when it recreates the
     * fragment.
     */
    public static CashFragment newInstance(String tag) {
        CashFragment fragment = new CashFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TAG, tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life; onExchangeEvent and onCashEvent are then
        // delivered on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public View getLayoutView() {
        return LayoutInflater.from(context).inflate(R.layout.fragment_cash, null);
    }

    @Override
    public void initViews() {
        // Assumes the fragment was built through newInstance; otherwise getArguments() is null.
        type = getArguments().getString(ARG_TAG);
    }

    @Override
    public void initData() {
        RecyclerLayoutHelper.setupLinearList(getContext(), cashRecycler, false);
        cashScreen.setOnCheckedChangeListener(this);
        couponListPresenter = new CouponListPresenter(this, this);
        cashRef.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetState();
            }
        });
        // When AppSession.checkLoginOrRedirect returns true the tap ends there; otherwise the list
        // is requested again.
        cashStatus.getView(MultiStateView.ViewState.ERROR).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppSession.checkLoginOrRedirect(getContext())) {
                    return;
                }
                resetState();
            }
        });
        // The menu view is inflated once here and is reused by every showPopMenu call.
        initPopMenu();
    }

    @Override
    public void initListeners() {
        // Relies on couponListPresenter from initData, so initData has to run first.
        resetState();
        adapter = new CashListAdapter(filteredList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only exchange coupons react to taps: a state-1 item opens BuyCourseActivity with
                // its id, and any other state shows the toast.
                if (type.equals("兑换券")) {
                    if (filteredList.size() > 0 && filteredList.get(position).getState() == 1) {
                        BuyCourseActivity.start(getActivity(), filteredList.get(position).getId());
                    }else {
                        ToastUtils.show("兑换券已使用");
                    }
                }
            }
        });
        cashRecycler.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExchangeEvent(ToggleHolder toggle) {
        // Reloads only for an enabled toggle; a disabled one is ignored.
        if (toggle.getEnabled()) {
            resetState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCashEvent(ConvertSuccessEvent event) {
        resetState();
    }

    /**
     * Starts a load and shows LOADING. The view leaves that state when the result arrives in
     * showCouponList, which sets CONTENT or EMPTY.
     */
    private void resetState() {
        switch (type) {
            case "优惠券":
                couponListPresenter.loadCashCoupons(getActivity());
                break;
            case "兑换券":
                couponListPresenter.loadExchangeCoupons(getActivity());
                break;
            case "折扣券":
                couponListPresenter.loadDiscountCoupons(getActivity());
                break;
            default:
                break;
        }
        cashStatus.setViewState(MultiStateView.ViewState.LOADING);
    }

    @Override
    public void showCouponList(CashListBean bean, String tag) {
        // Both lists are cleared first, so a reload replaces the old items rather than appending
        // to them.
        dataList.clear();
        filteredList.clear();
        dataList.addAll(bean.getListBeans());
        if (dataList.size() > 0) {
            // A fresh load keeps the filter last chosen in the screen menu (未使用 by default).
            filterByState(currentState);
        } else {
            cashStatus.setViewState(MultiStateView.ViewState.EMPTY);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking the box opens the menu. Unchecking it, which the popup's own dismiss listener
        // also does, closes the menu.
        if (isChecked) {
            showPopMenu();
        } else {
            popupWindow.dismiss();
        }
    }

    /**
     * The three entries of pop_menu are relabelled, and each click sets the box label and a filter
     * code: 全部 gives 0, 已使用 gives 2 and 未使用 gives 1.
     */
    private void initPopMenu() {
        popMenuView = LayoutInflater.from(getContext()).inflate(R.layout.pop_menu, null);
        ((TextView) popMenuView.findViewById(R.id.tv_lx_phone)).setText("全部");
        ((TextView) popMenuView.findViewById(R.id.tv_lx_qq)).setText("已使用");
        ((TextView) popMenuView.findViewById(R.id.tv_lx_wx)).setText("未使用");
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_lx_phone:
                        cashScreen.setText("全部");
                        filterByState(0);
                        break;
                    case R.id.tv_lx_qq:
                        cashScreen.setText("已使用");
                        filterByState(2);
                        break;
                    case R.id.tv_lx_wx:
                        cashScreen.setText("未使用");
                        filterByState(1);
                        break;
                    default:
                        break;
                }

                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        };
        popMenuView.findViewById(R.id.tv_lx_phone).setOnClickListener(listener);
        popMenuView.findViewById(R.id.tv_lx_qq).setOnClickListener(listener);
        popMenuView.findViewById(R.id.tv_lx_wx).setOnClickListener(listener);
    }

    private void showPopMenu() {
        // Focusable popup that dims the background to 0.7. On dismiss it unchecks cashScreen, so
        // the box and the popup stay in step.
        CustomPopupWindow.PopupBuilder builder = new CustomPopupWindow.PopupBuilder(getContext())
                .setView(popMenuView)
                .setFocusable(true)
                .setBgDarkAlpha(0.7f)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        cashScreen.setChecked(false);
                    }
                });
        // Shown below cashScreen with an x offset of 0 and a y offset of 20.
        popupWindow = builder.create().showAsDropDown(cashScreen, 0, 20);
    }

    /**
     * The parameter hides the field of the same name and is a state code here, not the coupon
     * label. Code 0 keeps every item; any other code keeps only items whose getState() equals it.
     * For example, with states [1,2,1], code 1 keeps two items, code 2 keeps one and code 0 keeps
     * all three.
     */
    private void filterByState(int type) {
        currentState = type;
        filteredList.clear();
        if (type == 0) filteredList.addAll(dataList);
        else {
            for (CashListBean.DataBean bean : dataList) {
                if (bean.getState() == type) filteredList.add(bean);
            }
        }
        // A filter that matches nothing shows the EMPTY state even when dataList has items.
        if (filteredList.size() == 0) {
            cashStatus.setViewState(MultiStateView.ViewState.EMPTY);
        } else {
            cashStatus.setViewState(MultiStateView.ViewState.CONTENT);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onStart2() {
        // Presenter callback through CouponListView; it stops the pull-to-refresh indicator.
        cashRef.finishRefresh();
    }

    @Override
    public void onResult(String message) {
        // Presenter messages are shown as a toast.
        ToastUtils.show(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undone here to match the EventBus.getDefault().register(this) call in onCreate, so the pair spans the
        // fragment's whole lifetime rather than only its view.
        EventBus.getDefault().unregister(this);
    }

}
