/*
 * Shows exercise numbers in sections, each under a header row with its title, and colours each
 * number by its answer state. selectedPosition uses the same numbering as getPos(). A tap sends
 * that number minus one to the listener. isDoneMode switches the colouring from right and wrong to
 * simply done.
 */
package com.elvono.navigator.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.DBExercisesBean;

import java.util.List;

import unnamed.ExerciseSection;

public class WorkTestAdapter extends BaseSectionQuickAdapter<ExerciseSection, BaseViewHolder>{

    /**
     * This is compared directly with getPos(), so it must use the same numbering as the item
     * labels, not the zero-based value the listener receives.
     */
    private int selectedPosition = 0;

    public interface OnCurPositionListener{
        void onPositionClick(int position);
    }

    public OnCurPositionListener curPositionListener;
    private boolean isDoneMode;

    public void setOnCurPositionListener(OnCurPositionListener curPositionListener) {
        this.curPositionListener = curPositionListener;
    }

    public WorkTestAdapter(List<ExerciseSection> data, boolean isDoneMode) {
        super(R.layout.pop_item,R.layout.test_sel_head, data);
        this.isDoneMode = isDoneMode;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ExerciseSection item) {
        helper.setText(R.id.tv_test_head, item.header);
    }

    /**
     * notifyDataSetChanged rebinds every row, so both the old and the new selection get their
     * colours redrawn.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ExerciseSection item) {
        DBExercisesBean exercisesBean = item.t;
        helper.setText(R.id.tv_select_pos, exercisesBean.getPos() + "");
        // The selected colour wins over every state colour, including not sure.
        if (selectedPosition == exercisesBean.getPos()) {
            helper.setTextColor(R.id.tv_select_pos, Color.parseColor("#BBB6B6"));
        } else {
            // 未做没有颜色，做了：正确-绿色，错误-红色，不确定-黄色
            if (exercisesBean.getTestNoSure() == 1) {
                helper.setTextColor(R.id.tv_select_pos, Color.parseColor("#FFD53F"));
            } else if (exercisesBean.getTestRight() == 1 && !isDoneMode) {
                helper.setTextColor(R.id.tv_select_pos, Color.parseColor("#6DC9B4"));
            } else if (exercisesBean.getTestDone() == 1 && isDoneMode) {
                helper.setTextColor(R.id.tv_select_pos, Color.parseColor("#316FFF"));
            } else if (exercisesBean.getTestError() == 1 && !isDoneMode) {
                helper.setTextColor(R.id.tv_select_pos, Color.parseColor("#FA4844"));
            } else {
                helper.setTextColor(R.id.tv_select_pos, Color.parseColor("#333333"));
            }
        }
        helper.getView(R.id.tv_select_pos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (curPositionListener != null) {
                    // The label number becomes zero-based here: pos 5 is reported as 4.
                    curPositionListener.onPositionClick(exercisesBean.getPos() - 1);
                }
            }
        });
    }
}
