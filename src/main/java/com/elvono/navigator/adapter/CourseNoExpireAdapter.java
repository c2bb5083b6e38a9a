/*
 * Shows unexpired courses grouped under section headers. Each row shows a short title, the
 * remaining time, the start and end dates, and one button whose label depends on whether the
 * course is in the local download store. Clicks go to the single OnNoExpiredListener with the
 * course's catid and short title; this adapter changes nothing itself.
 */
package com.elvono.navigator.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.CourseBean;

import java.text.SimpleDateFormat;
import java.util.List;

import unnamed.AppSession;
import unnamed.CacheUtils;
import unnamed.DownCourseDb;
import unnamed.CourseSection;

public class CourseNoExpireAdapter extends BaseSectionQuickAdapter {

    /**
     * Also set by setOnNoExpiredListener; while it is null, every click is ignored.
     */
    public OnNoExpiredListener listener;

    public CourseNoExpireAdapter(List data) {
        super(R.layout.course_noexpire_item, R.layout.course_head_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (CourseSection) item);
    }

    @Override
    public void convertHead(BaseViewHolder helper, SectionEntity item) {
        bindHead(helper, (CourseSection) item);
    }

    protected void bindHead(BaseViewHolder helper, CourseSection item) {
        helper.setText(R.id.cb_course_name, item.header);
    }

    protected void bindItem(BaseViewHolder helper, CourseSection item) {
        final CourseBean.DataBean.NotexpiredBean bean = item.t;
        String name = bean.getName();
        // Splitting on "-": exactly two parts keep the second, anything else keeps the first.
        // "Math-Algebra" gives "Algebra", "A-B-C" gives "A", and "Math-" gives "Math" because
        // split drops trailing empty strings.
        String[] split = name.split("-");
        final String s;
        if (split.length == 2) {
            s = split[1];
        } else {
            s = split[0];
        }
        helper.setText(R.id.tv_no_expire_title, s);
        // Computed from the end time and the clock at bind time, so it only refreshes when the row
        // is rebound.
        helper.setText(R.id.tv_no_expire_surplus_time, "剩余时间："
                + AppSession.formatDayDiff(bean.getEndtime(), System.currentTimeMillis()));
        helper.setText(R.id.tv_no_expire_startTime, "开通时间："
                + CacheUtils.formatDate(bean.getStarttime(), new SimpleDateFormat("yyyy.MM.dd")));
        helper.setText(R.id.tv_no_expire_overTime, "截止时间："
                + CacheUtils.formatDate(bean.getEndtime(), new SimpleDateFormat("yyyy.MM.dd")));
        final TextView downButton = helper.getView(R.id.tv_down);
        // Checked against the download store on every bind, so rebinding after a download switches
        // the label to 开始学习.
        if (DownCourseDb.existsById(bean.getCatid())) {
            downButton.setText("开始学习");
        } else {
            downButton.setText("立即下载");
        }
        downButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Branches on the label set at bind time, not on a fresh database check.
                if (downButton.getText().equals("开始学习")) {
                    if (listener != null) {
                        listener.onStartStudyClick(downButton.getText().toString(), s, bean.getCatid());
                    }
                } else {
                    if (listener != null) {
                        listener.onDownloadClick(downButton.getText().toString(), bean.getCatid());
                    }
                }

            }
        });
        // Reset is forwarded whatever the download state.
        helper.getView(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onResetClick(bean.getCatid(), s);
                }
            }
        });
    }

    public void setOnNoExpiredListener(OnNoExpiredListener l) {
        listener = l;
    }

    /**
     * downType receives the button's label text at the moment of the click.
     */
    public interface OnNoExpiredListener {

        void onResetClick(long catId, String title);

        void onDownloadClick(String downType, long catId);

        void onStartStudyClick(String downType, String title, long catId);
    }
}
