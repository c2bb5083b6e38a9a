/*
 * Builds a sectioned answer sheet: header entries show their header text, and each question cell
 * shows its sequence number coloured by question state. Tapping a cell passes that number to
 * WorkPosListener, so the receiver works with question numbers rather than list positions, which
 * also count the headers.
 */
package com.elvono.navigator.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.AswerWordBean;
import com.elvono.navigator.bean.SprintWorkSection;

import java.util.List;

public class SprintAnswerWorkAdapter extends BaseSectionQuickAdapter<SprintWorkSection,BaseViewHolder> {
    public SprintAnswerWorkAdapter(List data) {
        super(R.layout.pop_item, R.layout.test_sel_head, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SprintWorkSection item) {
        bindWork(helper, item);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SprintWorkSection item) {
        bindHeader(helper, item);
    }

    protected void bindHeader(BaseViewHolder holder, SprintWorkSection item) {
        holder.setText(R.id.tv_test_head, item.header);
    }

    protected void bindWork(BaseViewHolder holder, SprintWorkSection item) {
        // Each non-header section carries its question bean in t; header sections go to bindHeader
        // instead.
        final AswerWordBean.DataBean.ScantronBean.ScantronListBean scantrontList = item.t;

        TextView textView = holder.getView(R.id.tv_select_pos);
        textView.setText(String.valueOf(scantrontList.getQuestionSeq()));
        // States 0 to 5 each set one colour; any other state sets none, so a recycled cell keeps
        // its previous colour.
        switch (scantrontList.getQuestionState()) {
            case 0:
                // 灰色
                textView.setTextColor(Color.parseColor("#333333"));
                break;
            case 1:
                // 绿色
                textView.setTextColor(Color.parseColor("#6DC9B4"));
                break;
            case 2:
                // 红色
                textView.setTextColor(Color.parseColor("#FA4844"));
                break;
            case 3:
                // 黄色
                textView.setTextColor(Color.parseColor("#FFD53F"));
                break;
            case 4:
                // 蓝色
                textView.setTextColor(Color.parseColor("#316FFF"));
                break;
            case 5:
                textView.setTextColor(Color.parseColor("#999999"));
                break;
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports questionSeq, the displayed number, not the adapter position.
                if (workPosListener != null)
                    workPosListener.onWorkPosClick(scantrontList.getQuestionSeq());
            }
        });

    }


    /**
     * Public and may be null; a tap before a listener is set does nothing.
     */
    public WorkPosListener workPosListener;

    public void setWorkPosListener(WorkPosListener listener){
        workPosListener = listener;
    }

    public interface WorkPosListener{
        public void onWorkPosClick(int pos);
    }

}
