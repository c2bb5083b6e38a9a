/*
 * Renders one past sprint test per history_item row: category name, formatted time, elapsed
 * duration, score, and the total, right, wrong and unsure counts. Each count area is also a tap
 * target. A tap asks the TestTypeListener to open a review of that slice, passing the timeout
 * flag, a title, a numeric review type and the history id. A slice with no questions, or a missing
 * listener, gets a toast instead.
 */
package com.elvono.navigator.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.HistorySprintBean;

import java.text.SimpleDateFormat;
import java.util.List;

import unnamed.CacheUtils;

public class HistoryAdapter extends BaseQuickAdapter {

    public HistoryAdapter(@Nullable List data) {
        super(R.layout.history_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindHistory(helper, (HistorySprintBean.DataBean) item);
    }

    /**
     * Dates and durations are formatted by CacheUtils. The stored use time is multiplied by 1000
     * before formatDuration, so a stored 90 arrives as 90000.
     */
    protected void bindHistory(BaseViewHolder helper, final HistorySprintBean.DataBean item) {
        //冲刺名称
        helper.setText(R.id.tv_his_title, item.getCategoryName());
        //考试时间
        helper.setText(R.id.tv_his_time_name, CacheUtils.formatDate(item.getGroupTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        //总共用时
        helper.setText(R.id.tv_his_time, CacheUtils.formatDuration(Long.valueOf(item.getUseTime() * 1000)));

        //分数
        helper.setText(R.id.tv_his_fen, item.getScore() + "分");
        //总题数
        helper.setText(R.id.tv_his_total, String.valueOf(item.getQuestionNum()));
        //正确数
        helper.setText(R.id.tv_his_right_num, String.valueOf(item.getTrueNum()));
        //错误数
        helper.setText(R.id.tv_his_error_num, String.valueOf(item.getWrongNum()));
        //不确定数
        helper.setText(R.id.tv_his_sure_num, String.valueOf(item.getIndeterminacyNum()));


        // Both the whole row and the ll_his_test area open the full review with type 0, so the two
        // handlers must be changed together.
        helper.getView(R.id.llAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast shows both when the slice is empty and when no listener is set,
                // because either condition fails this single test.
                if (testTypeListener != null && item.getQuestionNum() > 0) {
                    testTypeListener.onTestClick(item.isTimeout(), "试题回顾", 0, item.getId());
                } else {
                    ToastUtils.show("没有试题");
                }
            }
        });

        helper.getView(R.id.ll_his_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (testTypeListener != null && item.getQuestionNum() > 0) {
                    testTypeListener.onTestClick(item.isTimeout(), "试题回顾", 0, item.getId());
                } else {
                    ToastUtils.show("没有试题");
                }
            }
        });

        // Wrong answers use type 1, right answers type 2 and unsure answers type 4. Each is gated
        // on its own count, not on the total.
        helper.getView(R.id.llError).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (testTypeListener != null && item.getWrongNum() > 0) {
                    testTypeListener.onTestClick(item.isTimeout(), "错题回顾", 1, item.getId());
                } else {
                    ToastUtils.show("没有试题");
                }
            }
        });

        helper.getView(R.id.llRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (testTypeListener != null && item.getTrueNum() > 0) {
                    testTypeListener.onTestClick(item.isTimeout(), "正确题回顾", 2, item.getId());
                } else {
                    ToastUtils.show("没有试题");
                }
            }
        });

        helper.getView(R.id.llSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (testTypeListener != null && item.getIndeterminacyNum() > 0) {
                    testTypeListener.onTestClick(item.isTimeout(), "不确定回顾", 4, item.getId());
                } else {
                    ToastUtils.show("没有试题");
                }
            }
        });
    }

    /**
     * Assigned by setOnTestTypeListener and read on every tap.
     */
    public TestTypeListener testTypeListener;

    public void setOnTestTypeListener(TestTypeListener testTypeListener) {
        this.testTypeListener = testTypeListener;
    }

    public interface TestTypeListener {
        void onTestClick(boolean isTimeOut, String title, int testType, long historyId);
    }
}
