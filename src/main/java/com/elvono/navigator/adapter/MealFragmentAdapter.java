/*
 * Creates one MealFragment page for each top-level purchase category, passing the category's
 * children, the shared tag and the category cid. Page titles come from the category names, and the
 * page count follows the size of the categories list.
 */
package com.elvono.navigator.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elvono.navigator.bean.MealBean;
import com.elvono.navigator.fragment.meal.MealFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程购买的适配器
 */
public class MealFragmentAdapter extends FragmentPagerAdapter {

    private List<MealBean.DataBean.CategorysBean> categories;
    private String tag;

    public MealFragmentAdapter(FragmentManager fm, List<MealBean.DataBean.CategorysBean> categories, String tag) {
        super(fm);
        this.categories = categories;
        this.tag = tag;
    }

    @Override
    public Fragment getItem(int position) {
        // getChildren() must hold an ArrayList at runtime. Any other List type makes this cast
        // throw ClassCastException.
        ArrayList<MealBean.DataBean.CategorysBean.ChildrenBeanX> beans
                = (ArrayList<MealBean.DataBean.CategorysBean.ChildrenBeanX>)
                categories.get(position).getChildren();
        long cid = categories.get(position).getCid();
        return MealFragment.newInstance(beans, tag, cid);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Title order follows page order because both index the same categories list.
        return categories.get(position).getCname();
    }
}
