/*
 * Serves a caller-owned list of fragments to a ViewPager by index. The list is kept by reference,
 * so getCount reflects later changes to it. getItem throws IndexOutOfBoundsException for a
 * position outside the list.
 */
package com.elvono.navigator.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * ViewPager适配器
 */

public class BasePagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;

    public BasePagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
