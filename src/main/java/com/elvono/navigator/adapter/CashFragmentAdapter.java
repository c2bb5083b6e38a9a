/*
 * Creates one CashFragment per title and passes that title to it. The page count and the tab
 * labels come from the same array, so its length and order define the pages.
 */
package com.elvono.navigator.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elvono.navigator.fragment.CashFragment;

public class CashFragmentAdapter extends FragmentPagerAdapter {

    private String[] titles;

    public CashFragmentAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        // Called only for positions that have no fragment yet.
        return CashFragment.newInstance(titles[i]);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
