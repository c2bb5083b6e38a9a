/*
 * Shows the user's orders with loading, content, empty and error states plus pull-to-refresh.
 * initData sets up the presenters, confirm dialog, listeners and adapter, and initListeners then
 * starts the first load. Every later reload, whether from refresh, an error-view tap or a finished
 * delete, goes through loadOrders. The presenter answers through showOrders, or through onResult,
 * which this screen shows as an error; both stop the refresh spinner. An EventBus subscription
 * closes the screen when a TextHolder event arrives.
 */
package com.elvono.navigator.ui.person.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.MyOrderAdapter;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.BuyListBean;
import com.elvono.navigator.bean.MyOrderBean;
import com.elvono.navigator.ui.buy.newbuy.BuyListActivity;
import com.elvono.navigator.ui.buy.newbuy.OrderInitActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.AppSession;
import unnamed.ConfirmDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.MyOrderPresenter;
import unnamed.MyOrderView;
import unnamed.QuestionActionPresenter;
import unnamed.QuestionActionView;
import unnamed.RecyclerLayoutHelper;
import unnamed.RefreshLayout;
import unnamed.OnRefreshListener;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TextHolder;
import unnamed.ToolbarHelper;

public class MyOrderListActivity extends BaseActivity implements MyOrderView, QuestionActionView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mainToolbar)
    Toolbar mainToolbar;
    @BindView(R.id.rec_order)
    RecyclerView recOrder;
    @BindView(R.id.orderListStatus)
    MultiStateView orderListStatus;
    @BindView(R.id.orderListRefresh)
    SmartRefreshLayout orderListRefresh;

    private MyOrderPresenter orderPresenter;
    private MyOrderAdapter orderAdapter;
    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place rather than
     * replaced; the adapter then always sees the current rows.
     */
    private List<MyOrderBean.DataBean> orders = new ArrayList<>();
    private ConfirmDialog confirmDialog;
    /**
     * Sends the cancel-order request built in onDelete and reports back through showActionResult.
     */
    private QuestionActionPresenter deletePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; without this registration onPaySucEvent would
        // never be called.
        EventBus.getDefault().register(this);
    }

    @Override
    public int initStatusBar() {
        // Supplies this screen's layout resource to the base class.
        return R.layout.activity_my_order_list;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        tvTitle.setText("我的订单");
        ToolbarHelper.setupBackNavigation(mainToolbar);
        orderPresenter = new MyOrderPresenter(this, this);
        deletePresenter = new QuestionActionPresenter(this, this);
        RecyclerLayoutHelper.setupLinearList(this, recOrder, false);
        // onDelete looks up these four ids and rewrites their text and listeners each time the
        // dialog opens.
        confirmDialog = new ConfirmDialog(true, activity, R.layout.out_item, new int[]{R.id.ext_title, R.id.tv_content, R.id.center_cancel, R.id.center_ok});
        orderListStatus.getView(MultiStateView.ViewState.ERROR).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry runs only when checkLoginOrRedirect returns false; a true result
                // returns without loading.
                if (AppSession.checkLoginOrRedirect(MyOrderListActivity.this)) return;
                loadOrders();
            }
        });
        orderListRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadOrders();
            }
        });
        // Built around the same list instance that showOrders changes, so notifyDataSetChanged is
        // enough to redraw the rows.
        orderAdapter = new MyOrderAdapter(orders);
        orderAdapter.setOnPayOnClickListener(new MyOrderAdapter.OrderClickListener() {
            @Override
            public void onBuy(BuyListBean dataBean) {
                BuyListActivity.start(MyOrderListActivity.this, dataBean);
            }

            @Override
            public void onPay(MyOrderBean.DataBean dataBean) {
                // Passes the order's actual amount and its id as the two extras for the order
                // setup screen.
                openActivityWithTwoExtras(OrderInitActivity.class, dataBean.getActualAmount(),dataBean.getId());
            }

            @Override
            public void onDelete(long id) {
                // The texts and click listeners are reset on every open, so the confirm button
                // always captures the id of the row just tapped.
                confirmDialog.show();
                ((TextView) confirmDialog.findViewById(R.id.ext_title)).setText("确定要取消订单吗？");
                ((TextView) confirmDialog.findViewById(R.id.tv_content)).setVisibility(View.GONE);
                TextView tcCancel = (TextView) confirmDialog.findViewById(R.id.center_cancel);
                tcCancel.setText("再等等");
                tcCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmDialog.dismiss();
                    }
                });
                TextView tcConfirm = (TextView) confirmDialog.findViewById(R.id.center_ok);
                tcConfirm.setText("确认");
                tcConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // The body has a single orderId field; for id 42 it is {"orderId":42}.
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("orderId", id);
                            String json = String.valueOf(jsonObject);
                            deletePresenter.requestAction(MyOrderListActivity.this, "http://www.app.example/order-api/vn1/newOrder/newOrderDelete", json, "删除订单");
                            // Dismissed only after the request is sent; if building the JSON
                            // throws, the stack trace is printed and the dialog stays open.
                            confirmDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        recOrder.setAdapter(orderAdapter);
    }

    @Override
    public void initListeners() {
        loadOrders();
    }

    private void loadOrders() {
        orderPresenter.loadMyOrders(this);
        // Every load, including pull-to-refresh, switches the status view to LOADING.
        orderListStatus.setViewState(MultiStateView.ViewState.LOADING);
    }

    @Override
    public void showOrders(MyOrderBean myOrderBean) {
        // Cleared first so a null or empty response leaves no stale rows. With three orders the
        // list gets those three and CONTENT shows; otherwise EMPTY shows.
        orders.clear();
        if (myOrderBean.getData() != null && myOrderBean.getData().size() > 0) {
            orders.addAll(myOrderBean.getData());
            orderListStatus.setViewState(MultiStateView.ViewState.CONTENT);
            orderAdapter.notifyDataSetChanged();
        } else {
            orderAdapter.notifyDataSetChanged();
            orderListStatus.setViewState(MultiStateView.ViewState.EMPTY);
        }
        // Ends the pull-to-refresh animation whether or not data came back.
        orderListRefresh.finishRefresh();
    }

    /**
     * Any TextHolder posted on the default bus closes this screen, delivered on the main thread so
     * finish runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySucEvent(TextHolder textHolder) {
        finish();
    }

    @Override
    public void onResult(String result) {
        // The error view set here has a tap handler that retries the load.
        orderListRefresh.finishRefresh();
        orderListStatus.setViewState(MultiStateView.ViewState.ERROR);
    }

    @Override
    public void onStart2() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showActionResult(String result, String title) {
        // Only the delete action, matched by the title string passed in onDelete, triggers a
        // reload; the result text is not inspected.
        if (title.equals("删除订单")) {
            loadOrders();
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing a showing dialog before the activity goes away keeps its window from
        // outliving the activity.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        super.onDestroy();
        // After this no further bus events reach the finished screen.
        EventBus.getDefault().unregister(this);
    }
}
