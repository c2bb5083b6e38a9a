/*
 * Displays orders in my_order_item rows and turns taps into OrderClickListener calls. bindOrder
 * writes the code, title, joined category names, creation time, term and price. It then sets the
 * status text and which action buttons show, based on payStatus. Pay and delete pass the order or
 * its id straight to the listener. Buy-again goes through notifyBuy, which rebuilds a BuyListBean
 * from the order for onBuy.
 */
package com.elvono.navigator.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.BuyListBean;
import com.elvono.navigator.bean.MyOrderBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.CacheUtils;

public class MyOrderAdapter extends BaseQuickAdapter {

    public MyOrderAdapter(@Nullable List data) {
        super(R.layout.my_order_item, data);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void convert(BaseViewHolder helper, Object item) {
        MyOrderBean.DataBean order = (MyOrderBean.DataBean) item;
        bindOrder(helper, order);
    }

    @SuppressLint("SimpleDateFormat")
    protected void bindOrder(BaseViewHolder helper, final MyOrderBean.DataBean order) {
        helper.setText(R.id.orderListCode, order.getCode());
        helper.setText(R.id.orderListTitle, order.getTitle());

        // Each category name is followed by "+", and the last character is then cut off, so
        // categories A and B give "A+B+" and then "A+B".
        String name = "";
        for (MyOrderBean.DataBean.NewOrderCategoryVOsBean e : order.getNewOrderCategoryVOs()) {
            name += e.getCategoryName() + "+";
        }

        helper.setText(R.id.orderListName, name.substring(0, name.length() - 1));
        helper.setText(R.id.orderListTime, CacheUtils.formatDate(order.getCreateTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));

        // Shown as the deadline, an asterisk, then the package count; a deadline X with count 2
        // reads X*2.
        helper.setText(R.id.orderListTimeLine, order.getDeadline() + "*" + order.getSetmealNum());

        helper.setText(R.id.orderListPrice, "￥" + order.getActualAmount());

        TextView bayType = helper.getView(R.id.bayType);
        TextView orderListDel = helper.getView(R.id.orderListDel);
        TextView orderListPass = helper.getView(R.id.orderListPass);
        TextView orderListBuy = helper.getView(R.id.orderListBuy);
        TextView buyState = helper.getView(R.id.buyState);

        // Statuses 0 and 2 both render as awaiting payment, with delete and pay visible. Status 1
        // renders as paid, with only the buy-again button visible.
        switch (order.getPayStatus()) {
            case 0:
            case 2:
                buyState.setText("待支付");
                bayType.setText("应付款：");
                buyState.setTextColor(Color.parseColor("#FA4844"));
                orderListDel.setVisibility(View.VISIBLE);
                orderListPass.setVisibility(View.VISIBLE);
                orderListBuy.setVisibility(View.GONE);
                break;
            case 1:
                buyState.setText("已支付");
                bayType.setText("已付款：");
                buyState.setTextColor(Color.parseColor("#666666"));
                orderListPass.setVisibility(View.GONE);
                // When paid, delete uses INVISIBLE rather than GONE, so it still takes up its
                // layout space while hidden.
                orderListDel.setVisibility(View.INVISIBLE);
                orderListBuy.setVisibility(View.VISIBLE);
                break;
        }

        // Handlers are attached whatever the status; only visibility decides which buttons the
        // user can reach.
        orderListPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payListener != null) {
                    payListener.onPay(order);
                }
            }
        });

        orderListBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyBuy(order);
            }
        });

        helper.getView(R.id.orderListDel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payListener != null) {
                    payListener.onDelete(order.getId());
                }
            }
        });
    }

    /**
     * Does nothing when no listener is set. Copies the title, deadline, package count, package
     * type and total amount into a new BuyListBean. Each order category becomes a list entry
     * carrying its id and name.
     */
    private void notifyBuy(MyOrderBean.DataBean order) {
        if (payListener != null) {
            BuyListBean bean = new BuyListBean();
            bean.setMainName(order.getTitle());
            bean.setTypeName(order.getDeadline());
            bean.setSetmealNum(order.getSetmealNum());
            bean.setSetmealType(order.getSetmealType());
            bean.setTotalAmount(order.getTotalAmount());

            List<BuyListBean.ListBean> beans = new ArrayList<>();
            for (MyOrderBean.DataBean.NewOrderCategoryVOsBean e : order.getNewOrderCategoryVOs()) {
                BuyListBean.ListBean listBean = new BuyListBean.ListBean();
                // Each entry is stamped with the time the buy button is tapped, not with the
                // order's creation time.
                listBean.setTime(System.currentTimeMillis());
                listBean.setCategoryId(e.getCategoryId());
                listBean.setName(e.getCategoryName());
                beans.add(listBean);
            }
            bean.setListBeans(beans);
            payListener.onBuy(bean);
        }
    }

    /**
     * Set through setOnPayOnClickListener and shared by the pay, buy-again and delete buttons.
     */
    public OrderClickListener payListener;

    public void setOnPayOnClickListener(OrderClickListener onPayOnClickListener) {
        this.payListener = onPayOnClickListener;
    }

    public interface OrderClickListener {
        void onPay(MyOrderBean.DataBean orderById);

        void onBuy(BuyListBean bean);

        void onDelete(long id);
    }
}
