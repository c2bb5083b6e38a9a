/*
 * Shows a list of chapters in reset_item rows, each with the chapter name and a reset button that
 * reports that chapter's cid. BaseQuickAdapter calls convert for each row; convert casts the item
 * and passes it to bindChapter. The host registers the callback through setResetClickListener.
 */
package com.elvono.navigator.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.ChapterBean;

import java.util.List;

public class CourseResetAdapter extends BaseQuickAdapter {

    public CourseResetAdapter(@Nullable List data) {
        super(R.layout.reset_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ChapterBean.DataBean chapter = (ChapterBean.DataBean) item;
        bindChapter(helper, chapter);
    }

    protected void bindChapter(BaseViewHolder helper, final ChapterBean.DataBean item) {
        //目录名称
        TextView name = helper.getView(R.id.tv_reset_title);
        name.setText(item.getCname());
        // setSelected(true) puts the name view in the selected state, which a TextView needs
        // before a marquee ellipsize will scroll.
        name.setSelected(true);

        helper.getView(R.id.tv_reset_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still gets clicks.
                // With none set, the tap does nothing.
                if (resetClickListener != null) {
                    resetClickListener.onResetClick(item.getCid());
                }
            }
        });
    }

    public ResetClickListener resetClickListener;

    public void setResetClickListener(ResetClickListener resetClickListener) {
        this.resetClickListener = resetClickListener;
    }

    public interface ResetClickListener {
        void onResetClick(long cid);
    }
}
