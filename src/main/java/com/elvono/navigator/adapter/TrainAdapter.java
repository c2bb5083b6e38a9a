/*
 * Binds each chapter row and chooses what the count field shows from the practice type given at
 * construction. For 章节练习 and 章节测试 the count is the chapter's total. In the 收藏, 错题 and 不确定 modes it
 * is the number of ExerciseDb records under the chapter with status 2, 1 or 3, queried again each
 * time a row binds. Taps on the row or on tv_rest go to the one listener; if none is set, they do
 * nothing.
 */
package com.elvono.navigator.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.ChapterBean;
import com.elvono.navigator.bean.DBExercisesBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ExerciseDb;

public class TrainAdapter extends BaseQuickAdapter<ChapterBean.DataBean, BaseViewHolder>{

    /**
     * onTrainClick gets every field of the tapped row, including its children list and open state.
     * onRestClick gets only the chapter id and name, and only tv_rest fires it.
     */
    public interface OnClickTrainListener{
        void onTrainClick(long id, int totalNum, String cname, int isreading, int isfree,
                          ArrayList<ChapterBean.DataBean.ChildrenBean> lList, int firstOpen);
        void onRestClick(long id, String cname);
    }

    /**
     * The listener is read when a tap happens, not when the row binds, so it can be set after the
     * list is shown.
     */
    public OnClickTrainListener listener;

    public void setOnClickTrainListener(OnClickTrainListener onClickTrainListener) {
        this.listener = onClickTrainListener;
    }

    /**
     * 练习类型
     */
    private String practiceType;

    /**
     * practiceType must match a case label exactly. Any other string leaves tv_train_num unset by
     * convert. A null value makes the string switch throw a NullPointerException.
     */
    public TrainAdapter(@Nullable List<ChapterBean.DataBean> data, String practiceType) {
        super(R.layout.train_item, data);
        this.practiceType = practiceType;
    }



    @Override
    protected void convert(BaseViewHolder helper, ChapterBean.DataBean item) {
        int done;
        switch (practiceType){
            case "章节练习":
                helper.setText(R.id.tv_train_num, String.valueOf(item.getTotalNums()));
                // Every bind of this row runs one query. done is the number of records with status
                // 4 under this cid. For example, 5 matches gives "5/", and a total of 12 sets
                // tv_train_num to "12".
                List<DBExercisesBean> list = ExerciseDb.findByParentAndStatus(item.getCid(), 4);
                done = list.size();

                TextView tv_done_num = helper.getView(R.id.tv_done_num);
                tv_done_num.setVisibility(View.VISIBLE);
                tv_done_num.setText(done + "/");

                TextView tv_rest = helper.getView(R.id.tv_rest);
                tv_rest.setVisibility(View.VISIBLE);

                // The click handler captures item, so a tap reports the chapter bound most
                // recently to this holder.
                tv_rest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onRestClick(item.getCid(), item.getCname());
                        }
                    }
                });

                break;

            case "章节测试":
                helper.setText(R.id.tv_train_num, String.valueOf(item.getTotalNums()));
                break;

            case "收藏练习":
            case "收藏测试":
                int collectDone = 0;
                // The visible count is only the size of this query's result. The value 0 assigned
                // above is always overwritten.
                List<DBExercisesBean> dblist = ExerciseDb.findByParentAndStatus(item.getCid(), 2);

                collectDone = dblist.size();

                // Appending "" turns the int into text. setText with a bare int would be read as a
                // resource id.
                helper.setText(R.id.tv_train_num, collectDone + "");
                break;

            case "错题练习":
            case "错题测试":
                int errorDone = 0;
                List<DBExercisesBean> errorlist = ExerciseDb.findByParentAndStatus(item.getCid(), 1);

                errorDone = errorlist.size();

                helper.setText(R.id.tv_train_num, errorDone + "");
                break;

            case "不确定练习":
            case "不确定测试":
                int unsureDone = 0;
                List<DBExercisesBean> unsurelist = ExerciseDb.findByParentAndStatus(item.getCid(), 3);

                unsureDone = unsurelist.size();

                helper.setText(R.id.tv_train_num, unsureDone + "");
                break;
        }

        // This runs after the switch, so it overrides the VISIBLE set above. For isreading 3 both
        // views are gone; otherwise llNum is shown in every mode and tv_rest only in 章节练习.
        if (item.getIsreading() == 3) {
            helper.setGone(R.id.llNum, false);
            helper.setGone(R.id.tv_rest, false);
        } else {
            helper.setGone(R.id.llNum, true);
            helper.setGone(R.id.tv_rest, "章节练习".equals(practiceType));
        }

        TextView textView = helper.getView(R.id.tv_train_name);
        textView.setSelected(true);
        textView.setText(item.getCname());

        // The whole row forwards the item's fields unchanged. The listener decides what isreading,
        // isfree and the open state mean.
        helper.getView(R.id.rl_train).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTrainClick(item.getCid(), item.getTotalNums(), item.getCname(), item.getIsreading(), item.getIsfree(),item.getChildren(),item.getOpenState());
                }
            }
        });
    }
}
