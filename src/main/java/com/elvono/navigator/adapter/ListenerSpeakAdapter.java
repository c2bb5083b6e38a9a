/*
 * Binds the child chapters of one section into train_item rows. The trainType given at
 * construction chooses which count each row shows. Chapter practice shows done over total, plus a
 * reset button that reports the chapter cid and name to the TrainClickListener. The wrong, unsure
 * and favourite modes show the size of an ExerciseDb query by status, and chapter test shows the
 * total.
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

import unnamed.ExerciseDb;

/**
 * 听力会话中 章节练习的适配器
 */
public class ListenerSpeakAdapter extends BaseQuickAdapter {

    private String trainType = "";

    public ListenerSpeakAdapter(@Nullable List<ChapterBean.DataBean.ChildrenBean> data, String trainType) {
        super(R.layout.train_item, data);
        this.trainType = trainType;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ChapterBean.DataBean.ChildrenBean chapter = (ChapterBean.DataBean.ChildrenBean) item;
        bindTrain(helper, chapter);
    }

    protected void bindTrain(BaseViewHolder helper, final ChapterBean.DataBean.ChildrenBean item) {
        //训练次数
        switch (trainType) {
            // Practice and test variants of the same category share one branch and the same status
            // code. A trainType matching no label falls to default and leaves tv_train_num
            // untouched.
            case "章节练习":
                TextView done = helper.getView(R.id.tv_done_num);
                done.setVisibility(View.VISIBLE);
                // Builds the "done/" prefix from the records with status 4 under this chapter.
                // With tv_train_num holding the total, a row reads, for example, 3/20.
                done.setText(ExerciseDb.findByParentAndStatus(item.getCid(), 4).size() + "/");

                TextView rest = helper.getView(R.id.tv_rest);
                rest.setVisibility(View.VISIBLE);
                // The click listener is attached only in this branch. In every other mode the
                // button is hidden further down.
                rest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trainListener != null) {
                            trainListener.onTrainClick(item.getCid(), item.getCname());
                        }
                    }
                });

                helper.setText(R.id.tv_train_num, item.getTotalNums() + "");
                break;
            case "不确定练习":
            case "不确定测试":
                helper.setText(R.id.tv_train_num, ExerciseDb.findByParentAndStatus(item.getCid(), 3).size() + "");
                break;
            case "错题练习":
            case "错题测试":
                helper.setText(R.id.tv_train_num, ExerciseDb.findByParentAndStatus(item.getCid(), 1).size() + "");
                break;
            case "收藏练习":
            case "收藏测试":
                helper.setText(R.id.tv_train_num, ExerciseDb.findByParentAndStatus(item.getCid(), 2).size() + "");
                break;
            case "章节测试":
                helper.setText(R.id.tv_train_num, item.getTotalNums() + "");
                break;
            default:
                break;
        }
        // setGone shows tv_rest only for chapter practice and hides it in every other mode.
        helper.setGone(R.id.tv_rest, "章节练习".equals(trainType));

        helper.setText(R.id.tv_train_name, item.getCname());
    }

    /**
     * Set through setOnClickTrainListener. Only the chapter-practice reset button calls it.
     */
    public TrainClickListener trainListener;

    public void setOnClickTrainListener(TrainClickListener trainListener) {
        this.trainListener = trainListener;
    }

    public interface TrainClickListener {
        void onTrainClick(long cid, String name);
    }
}
