/*
 * Draws an answer card of question numbers grouped under section headers: convertHead fills the
 * headers and convert fills the numbers. Each number's text color depends on the selected question
 * id, the global QuestionState study mode, and the item's done and correctness flags. Tapping a
 * number reports its seq, subSeq and question id to the registered PositionListener.
 * setSelectedQuestionId redraws the whole card so the highlight moves.
 */
package com.elvono.navigator.adapter.question;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.QuestionDataBean;

import java.util.List;

import unnamed.CacheUtils;
import unnamed.QuestionCardItem;
import unnamed.QuestionState;

public class QuestionCardAdapter extends BaseSectionQuickAdapter<QuestionCardItem, BaseViewHolder> {

    public PositionListener positionListener;

    /**
     * convert compares this value with each item's question id, and the matching number is drawn
     * in the highlight color.
     */
    public String selectedQuestionId = "";

    public void setSelectedQuestionId(String questionId){
        this.selectedQuestionId = questionId;
        // A full redraw is needed because both the previously highlighted number and the newly
        // highlighted one change color.
        notifyDataSetChanged();
    }

    public QuestionCardAdapter(List<QuestionCardItem> data) {
        super(R.layout.question_card_child, R.layout.question_card_head, data);
    }

    @Override
    public void convertHead(BaseViewHolder helper, QuestionCardItem item) {
        helper.setText(R.id.card_head, item.header);
    }

    public interface PositionListener{
        void onPosition(int position, int subPosition, String questionId);
    }

    public void setOnPositionListener(PositionListener listener){
        this.positionListener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, QuestionCardItem item) {
        final QuestionDataBean.DataBean.QuestionScantronBean.QuestionScantronVOSBean.QuestionDetailBean fuiledItem = item.t;

        // A sub-question shows as seq-subSeq, so seq 5 with subSeq 2 gives 5-2; a subSeq of 0 or
        // less shows just 5.
        if(fuiledItem.getSubSeq()>0){
            helper.setText(R.id.card_child, fuiledItem.getSeq()+"-"+fuiledItem.getSubSeq());
        } else {
            helper.setText(R.id.card_child, String.valueOf(fuiledItem.getSeq()));
        }

        if(fuiledItem.getQuestionId().equals(selectedQuestionId)){        //选择显示
            helper.setTextColor(R.id.card_child, Color.parseColor("#BBB6B6"));
        } else if(QuestionState.studyMode && CacheUtils.isEmpty(QuestionState.studyModeTag)){
            if(fuiledItem.isUncertainq()){
                helper.setTextColor(R.id.card_child, Color.parseColor("#FFD53F"));
            } else if(fuiledItem.isDone()) {
                helper.setTextColor(R.id.card_child, Color.parseColor("#316FFF"));
            } else {
                helper.setTextColor(R.id.card_child, Color.parseColor("#333333"));
            }
        } else {
            if(fuiledItem.isSignTrue() && !fuiledItem.isSignFalse()){       //做对显示
                helper.setTextColor(R.id.card_child, Color.parseColor("#6DC9B4"));
            } else if(!fuiledItem.isSignTrue() && fuiledItem.isSignFalse()){       //做错显示
                helper.setTextColor(R.id.card_child, Color.parseColor("#FA4844"));
            } else if(!fuiledItem.isSignTrue() && !fuiledItem.isSignFalse()) {      //未做显示
                helper.setTextColor(R.id.card_child, Color.parseColor("#333333"));
            }
        }

        // The listener is read at tap time, so one set after binding still receives taps; when
        // none is set, taps are ignored.
        helper.getView(R.id.card_child).setOnClickListener(v -> {
            if(positionListener!=null){
                positionListener.onPosition(fuiledItem.getSeq(), fuiledItem.getSubSeq(), fuiledItem.getQuestionId());
            }
        });
    }
}
