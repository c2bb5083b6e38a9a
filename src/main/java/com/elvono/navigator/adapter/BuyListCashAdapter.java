/*
 * Lists cash coupons to pick from. The row whose id equals selectedId gets its marker selected and
 * every other row has it cleared. The state name, type name and title fill the texts.
 */
package com.elvono.navigator.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.CashListBean;

import java.util.List;

public class BuyListCashAdapter extends BaseQuickAdapter {

    /**
     * Replaced by setSelectedId, which also rebinds every row.
     */
    private long selectedId = 0;

    public BuyListCashAdapter(@Nullable List data) {
        super(R.layout.buy_list_cash_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (CashListBean.DataBean) item);
    }

    protected void bindItem(BaseViewHolder helper, CashListBean.DataBean data) {
        // Both branches set the marker because row views are recycled; without the else, a reused
        // view would keep another row's selection.
        if (selectedId == data.getId()) {
            helper.getView(R.id.tv_cash_sel).setSelected(true);
        } else {
            helper.getView(R.id.tv_cash_sel).setSelected(false);
        }
        helper.setText(R.id.tv_cash_type, data.getStateName());
        helper.setText(R.id.tv_cash_money, data.getTypeName());
        helper.setText(R.id.tv_cash_name, data.getTitle());
    }

    public void setSelectedId(long id) {
        this.selectedId = id;
        // Rebinding all rows clears the marker on the previously selected row.
        notifyDataSetChanged();
    }
}
