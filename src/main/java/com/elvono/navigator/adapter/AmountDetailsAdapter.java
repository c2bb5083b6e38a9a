/*
 * Binds each payment record to one amount_details row, filling in the pay time, the phone number
 * and the amount. BaseQuickAdapter calls convert once for each row it binds.
 */
package com.elvono.navigator.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.AmountDetailsBean;

import java.util.List;

public class AmountDetailsAdapter extends BaseQuickAdapter<AmountDetailsBean.DataBean.RecordsBean, BaseViewHolder>{

    public AmountDetailsAdapter(@Nullable List<AmountDetailsBean.DataBean.RecordsBean> data) {
        super(R.layout.amount_details, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AmountDetailsBean.DataBean.RecordsBean item) {
        helper.setText(R.id.amountTime, item.getPayTime());
        helper.setText(R.id.amountPhone, item.getTelphone());
        // The amount is shown with 元 appended, so an amount of 12.5 reads 12.5元.
        helper.setText(R.id.amount, item.getAmount()+"元");
    }
}
