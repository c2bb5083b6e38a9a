/*
 * Fills report rows with rank, score, time used and time.
 */
package com.elvono.navigator.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.DBReportBean;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<DBReportBean, BaseViewHolder> {
    public ReportAdapter(@Nullable List<DBReportBean> data) {
        super(R.layout.report_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DBReportBean item) {
        bindReport(helper, item);
    }

    protected void bindReport(BaseViewHolder holder, DBReportBean item) {
        // Rank is the 1-based adapter position, so the first row reads 1; it follows list order,
        // not the score.
        holder.setText(R.id.tv_report_pai, ""  + (holder.getAdapterPosition() + 1));
        // The score gets the 分 unit suffix, e.g. a value of 90 shows as 90分.
        holder.setText(R.id.tv_report_cj, item.getCj() + "分");
        holder.setText(R.id.tv_report_ys_time, item.getYTime());
        holder.setText(R.id.tv_report_time, item.getTime());

    }
}
