/*
 * Pages through the top-level questions, with QuestionFragment.start building one QuestionFragment
 * per question. As a FragmentPagerAdapter, it keeps created fragments, so getItem is called only
 * for pages not yet made.
 */
package com.elvono.navigator.adapter.question;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elvono.navigator.bean.QuestionDataBean;
import com.elvono.navigator.fragment.question.QuestionFragment;

import java.util.List;

public class QuestionParentAdapter extends FragmentPagerAdapter {

    public List<QuestionDataBean.DataBean.QuestionBean> questions;

    public int count = 0;
    public boolean isAnswerMode;

    public QuestionParentAdapter(FragmentManager fm, List<QuestionDataBean.DataBean.QuestionBean> questions, boolean isAnswerMode) {
        super(fm);
        this.questions = questions;
        // count is fixed to the list size at construction and passed to every page, while getCount
        // reads the live size.
        this.count = questions.size();
        this.isAnswerMode = isAnswerMode;
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Fragment getItem(int i) {
        return QuestionFragment.start(questions.get(i), questions.get(i).getQid(), count, isAnswerMode);
    }
}
