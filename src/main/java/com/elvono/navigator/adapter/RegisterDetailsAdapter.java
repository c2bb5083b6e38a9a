/*
 * Binds registration records to register_details rows, showing the registration time, the phone
 * number and the open state.
 */
package com.elvono.navigator.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.RegisterDetailsBean;

import java.util.List;

public class RegisterDetailsAdapter extends BaseQuickAdapter<RegisterDetailsBean.DataBean.RecordsBean, BaseViewHolder>{

    public RegisterDetailsAdapter(@Nullable List<RegisterDetailsBean.DataBean.RecordsBean> data) {
        super(R.layout.register_details, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RegisterDetailsBean.DataBean.RecordsBean item) {
        // The row reuses view ids named for amounts: amountTime holds the registration time, and
        // amount holds the open-state text with no unit appended.
        helper.setText(R.id.amountTime, item.getRegTime());
        helper.setText(R.id.amountPhone, item.getTelphone());
        helper.setText(R.id.amount, item.getOpenState());
    }
}
