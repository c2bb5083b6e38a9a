/*
 * Supplies one BuyCourseFragment page per top-level category, titled with the category name. Each
 * page receives that category's children and the course id fixed at construction.
 */
package com.elvono.navigator.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elvono.navigator.bean.MealBean;
import com.elvono.navigator.fragment.buy.BuyCourseFragment;

import java.util.ArrayList;
import java.util.List;

public class BuyCourseFragmentAdapter extends FragmentPagerAdapter {

    private List<MealBean.DataBean.CategorysBean> categories;
    private long courseId;

    public BuyCourseFragmentAdapter(FragmentManager fm, List<MealBean.DataBean.CategorysBean> list, long courseId) {
        super(fm);
        this.categories = list;
        this.courseId = courseId;
    }

    @Override
    public Fragment getItem(int i) {
        // The children list is cast to ArrayList for newInstance. FragmentPagerAdapter calls
        // getItem only for positions that have no fragment yet, so later list changes don't reach
        // pages already built.
        BuyCourseFragment buyCourseFragment = BuyCourseFragment.newInstance((ArrayList) categories.get(i).getChildren(), courseId);
        return buyCourseFragment;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getCname();
    }
}
