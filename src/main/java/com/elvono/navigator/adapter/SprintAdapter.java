/*
 * Pages through sprint question records, one SprintFragment per record, built from the record, its
 * question id, the showAnswer flag and the mode. getItem runs only when the FragmentManager has no
 * fragment for a page, so instantiateItem pushes the same values into reused fragments through
 * setData. getItemPosition returning POSITION_NONE makes notifyDataSetChanged re-instantiate every
 * page and so refresh it.
 */
package com.elvono.navigator.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.elvono.navigator.bean.SprintQuestionBean;
import com.elvono.navigator.fragment.sprint_test.SprintFragment;

import java.util.List;

public class SprintAdapter extends FragmentPagerAdapter {
    /**
     * Held as passed, so changes to the caller's list appear after notifyDataSetChanged.
     */
    private List<SprintQuestionBean.DataBean.RecordsBean> records;
    private int mode;
    private boolean showAnswer;

    public SprintAdapter(
            FragmentManager fm,
            List<SprintQuestionBean.DataBean.RecordsBean> records,
            boolean showAnswer,
            int mode) {
        super(fm);
        this.records = records;
        this.showAnswer = showAnswer;
        this.mode = mode;
    }


    @Override
    public int getCount() {
        return records.size();
    }


    @Override
    public Fragment getItem(int position) {
        return SprintFragment.newInstance(records.get(position) ,records.get(position).getQuestionId(), showAnswer, mode);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SprintFragment fragment = (SprintFragment) super.instantiateItem(container, position);
        fragment.setData(records.get(position),records.get(position).getQuestionId(), showAnswer, mode);
        return fragment;
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
