/*
 * Shows a course order sheet from a BuyListBean passed in the intent and lets the user apply one
 * coupon before committing. A CashPresenter loads the coupon list into a popup. Picking or
 * clearing a coupon updates couponId and couponType and asks for a price preview (type 1), whose
 * result refreshes the discount and price labels. Commit asks for type 2, whose result opens
 * OrderInitActivity with the payable amount, order id and coupon id and then finishes this screen.
 * couponId and couponType are shared by the popup, the request builder and the commit path.
 */
package com.elvono.navigator.ui.buy.newbuy;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.kennyc.view.MultiStateView;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.BuyListAdapter;
import com.elvono.navigator.adapter.BuyListCashAdapter;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.BuyListBean;
import com.elvono.navigator.bean.CashJson;
import com.elvono.navigator.bean.CashListBean;
import com.elvono.navigator.bean.CashUseBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppSession;
import unnamed.CacheUtils;
import unnamed.CashPresenter;
import unnamed.CashView;
import unnamed.JsonConverter;
import unnamed.CustomPopupWindow;
import unnamed.RecyclerLayoutHelper;
import unnamed.ToolbarHelper;

public class BuyListActivity extends BaseActivity implements CashView {

    private static final String EXTRA_BEAN_KEY = "BEAN";

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mainToolbar)
    Toolbar mainToolbar;
    @BindView(R.id.buyListName)
    TextView buyListName;
    @BindView(R.id.buyListRec)
    RecyclerView buyListRec;
    @BindView(R.id.buyPrice)
    TextView buyPrice;
    @BindView(R.id.buyYh)
    TextView buyYh;
    @BindView(R.id.buyCashNum)
    TextView buyCashNum;
    /**
     * Read in initViews. requestOrderPrice and initListeners dereference it, so the intent must
     * carry it.
     */
    private BuyListBean buyListBean;
    private CashPresenter cashPresenter;
    private View cashPopupView;
    private CustomPopupWindow cashPopup;
    private MultiStateView cashStatusView;
    private RecyclerView cashRecycler;
    /**
     * The same list instance is handed to cashAdapter. onCashListLoaded refills it in place with
     * clear and addAll rather than replacing it.
     */
    private List<CashListBean.DataBean> cashList = new ArrayList<>();
    /**
     * 0 means no coupon is selected, and couponType is reset to 0 along with it.
     */
    private long couponId = 0;
    private int couponType = 0;
    private CashJson cashJson;
    private BuyListCashAdapter cashAdapter;
    private BuyListAdapter listAdapter;

    public static void start(Activity activity, BuyListBean listBean) {
        Intent intent = new Intent(activity, BuyListActivity.class);
        intent.putExtra(EXTRA_BEAN_KEY, listBean);
        activity.startActivity(intent);
    }

    @Override
    public int initStatusBar() {
        return R.layout.activity_buy_list;
    }

    @Override
    public void initViews() {
        buyListBean = (BuyListBean) getIntent().getSerializableExtra(EXTRA_BEAN_KEY);
    }

    @Override
    public void initData() {
        tvTitle.setText("购课单");
        ToolbarHelper.setupBackNavigation(mainToolbar);
        RecyclerLayoutHelper.setupLinearList(this, buyListRec, false);
        cashPresenter = new CashPresenter(this, this);
        // Must run before loadCashList, which sets state on cashStatusView, a view created
        // inside the popup layout.
        initCashPopup();
        loadCashList();
    }

    private void loadCashList() {
        cashPresenter.requestCashList(this);
        cashStatusView.setViewState(MultiStateView.ViewState.LOADING);
    }


    private void initCashPopup() {
        cashPopupView = LayoutInflater.from(this).inflate(R.layout.cash_list_layout, null);
        cashRecycler = cashPopupView.findViewById(R.id.cashRecycler);
        cashStatusView = cashPopupView.findViewById(R.id.cashStatus);

        ImageView cashClose = cashPopupView.findViewById(R.id.cashClose);
        cashClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cashPopup != null) {
                    cashPopup.dismiss();
                }
            }
        });
        RecyclerLayoutHelper.setupLinearList(this, cashRecycler, false);

        // A retry from the error view reloads only when checkLoginOrRedirect returns false.
        cashStatusView.getView(MultiStateView.ViewState.ERROR).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppSession.checkLoginOrRedirect(BuyListActivity.this)) return;
                loadCashList();
            }
        });
        cashAdapter = new BuyListCashAdapter(cashList);
        cashAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 未选券时选用所点的券，已选券时取消选择
                if (couponId == 0) {
                    couponType = cashList.get(position).getCashType();
                    couponId = cashList.get(position).getId();
                } else {
                    // The discount label is reset at once; the type 1 result then sets it again
                    // from the returned discount.
                    buyYh.setText("已优惠：￥0.00");
                    couponId = 0;
                    couponType = 0;
                }
                requestOrderPrice(1);
            }
        });
        cashRecycler.setAdapter(cashAdapter);
    }

    /**
     * Builds the CashJson body from the current coupon state and the BuyListBean, with one entry
     * per list item that carries only its category id. It serializes the body and passes type
     * through to the presenter. Callers pass 1 for a coupon change and 2 for commit, the two tags
     * that onCashUseResult acts on.
     */
    private void requestOrderPrice(int type) {
        cashJson = new CashJson();
        cashJson.setCouponCashId(couponId);
        cashJson.setSetmealNum(buyListBean.getSetmealNum());
        cashJson.setSetmealType(buyListBean.getSetmealType());
        cashJson.setCouponVoucherType(couponType);
        List<CashJson.DataBean> list = new ArrayList<>();
        for (BuyListBean.ListBean bean : buyListBean.getListBeans()) {
            CashJson.DataBean dataBean = new CashJson.DataBean();
            dataBean.setCategoryId(bean.getCategoryId());
            list.add(dataBean);
        }
        cashJson.setOrderSetmeals(list);
        String s = new JsonConverter().toJson(cashJson);
        cashPresenter.requestCashUse(this, s, type);
    }

    @Override
    public void initListeners() {
        buyListName.setText(buyListBean.getMainName());
        buyPrice.setText("￥：" + buyListBean.getTotalAmount());
        listAdapter = new BuyListAdapter(buyListBean.getListBeans(), buyListBean.getSetmealNum(), buyListBean.getTypeName());
        buyListRec.setAdapter(listAdapter);
    }

    @OnClick({R.id.buyLlCash, R.id.buyCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buyLlCash:
                showCashPopup();
                break;
            case R.id.buyCommit:
                requestOrderPrice(2);
                break;
        }
    }

    @Override
    public void onCashListLoaded(CashListBean cashListBean, boolean isLoadMore) {
        if (cashListBean.getListBeans() != null) {
            cashStatusView.setViewState(MultiStateView.ViewState.CONTENT);
            // The count label shows the list size, so 3 coupons give "3张". An empty but non-null
            // list still shows CONTENT with "0张".
            buyCashNum.setText(cashListBean.getListBeans().size() + "张");
            cashList.clear();
            cashList.addAll(cashListBean.getListBeans());
            cashAdapter.notifyDataSetChanged();
        } else {
            // A null list switches the popup to its empty state and leaves cashList and the count
            // label unchanged.
            cashStatusView.setViewState(MultiStateView.ViewState.EMPTY);
        }
    }

    @Override
    public void onCashUseResult(CashUseBean cashUseBean, String tag) {
        if (cashUseBean == null || cashUseBean.getData() == null) {
            ToastUtils.show("数据出错");
            return;
        }
        CashUseBean.DataBean data = cashUseBean.getData();
        // Tags other than "1" and "2" are ignored.
        switch (tag) {
            case "1":
                buyYh.setText("已优惠：￥" + data.getDiscountAmount());
                buyPrice.setText("￥" + (data.getActualAmount()));
                if (cashPopup != null) {
                    cashPopup.dismiss();
                }
                break;
            case "2":
                // Passes the payable amount, the order id and the coupon id in use (0 for none) to
                // OrderInitActivity. It then finishes, so Back does not return to this sheet.
                openActivityWithThreeExtras(OrderInitActivity.class, Double.valueOf(data.getActualAmount()),
                        Long.valueOf(data.getOrderId()), Long.valueOf(couponId));
                finish();
                break;
        }
    }

    private void showCashPopup() {
        // A new popup is built on each tap around the same cashPopupView, so the list, state view
        // and listeners from initCashPopup are reused. Its height is the screen width times 5/4 in
        // integer math, so a width of 1080 gives 5400 / 4 = 1350.
        cashPopup = new CustomPopupWindow.PopupBuilder(this)
                .setView(cashPopupView).setFocusable(true).setOutsideTouchable(true)
                .setBgDarkAlpha(0.7f).setAnimationStyle(R.style.mypopwindow_anim_style)
                .size(FrameLayout.LayoutParams.MATCH_PARENT, CacheUtils.getScreenWidth(this) * 5 / 4).setElevation(16)
                .create()
                .showAtLocation(buyPrice, Gravity.BOTTOM, 0, 0);
        if (cashAdapter != null) {
            // Passes the current couponId so the adapter knows which coupon is already chosen; 0
            // means none.
            cashAdapter.setSelectedId(couponId);
        }
    }

    @Override
    public void onCashLoadStart() {

    }

    @Override
    public void onCashLoadEnd() {

    }

    @Override
    public void showToast2(String s) {
        // Messages from the presenter are shown as toasts.
        ToastUtils.show(s);
    }
}
