/*
 * Pages through the child questions of one parent question, creating a QuestionChildFragment for
 * each. As a FragmentStatePagerAdapter, it may destroy off-screen pages and keep only their saved
 * state.
 */
package com.elvono.navigator.adapter.question;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.elvono.navigator.bean.QuestionDataBean;
import com.elvono.navigator.fragment.question.QuestionChildFragment;

import java.util.List;

public class QuestionChildAdapter extends FragmentStatePagerAdapter {

    public List<QuestionDataBean.DataBean.QuestionBean.ChildrenQuestionListBean> children;
    public String title;

    public QuestionChildAdapter(FragmentManager fm, List<QuestionDataBean.DataBean.QuestionBean.ChildrenQuestionListBean> children, String title) {
        super(fm);
        this.children = children;
        this.title = title;
    }

    @Override
    public int getCount() {
        return children.size();
    }

    @Override
    public Fragment getItem(int i) {
        // The position is passed 1-based along with the total, so the first of three children
        // receives 1 and 3.
        return QuestionChildFragment.newInstance(children.get(i), title, i+1, children.size());
    }
}
