/*
 * Pages through the sprint problems of one paper, one SprintTestFragment per problem, all sharing
 * the paper id, the showAnswer flag and the mode given to the constructor.
 */
package com.elvono.navigator.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elvono.navigator.bean.SprintQuestionBean;
import com.elvono.navigator.fragment.sprint_test.SprintTestFragment;

import java.util.List;

public class SprintTestAdapter extends FragmentPagerAdapter {
    private List<SprintQuestionBean.DataBean.RecordsBean.QuestionSprintProblemVOListBean> records;
    private int mode;
    private long paperId;
    private boolean showAnswer;

    public SprintTestAdapter(
            FragmentManager fm,
            List<SprintQuestionBean.DataBean.RecordsBean.QuestionSprintProblemVOListBean> records,
            long paperId,
            boolean showAnswer,
            int mode) {
        super(fm);
        this.records = records;
        this.showAnswer = showAnswer;
        this.mode = mode;
        this.paperId = paperId;
    }


    @Override
    public int getCount() {
        return records.size();
    }


    @Override
    public Fragment getItem(int position) {
        // Each page gets its problem, the paper id, a 1-based number and the total, so the third
        // of 20 problems is created with 3 and 20. With no instantiateItem or getItemPosition
        // override, a fragment once created keeps these arguments.
        return SprintTestFragment.newInstance(
                records.get(position), paperId, position + 1, showAnswer, mode, records.size());
    }


}
