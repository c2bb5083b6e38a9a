/*
 * Hosts two child fragments in the courseFrame container and switches between them with the
 * courseGroup radio buttons: a purchase page and a course list. initData first looks for children
 * the child fragment manager already holds under their class-name tags. If no purchase page is
 * found it creates one, then shows it. The list page is only created the first time its button is
 * checked. addFragment and showFragment each commit their own transaction, and showFragment hides
 * every child it knows of before showing one, so at most one of the two is visible.
 */
package com.elvono.navigator.fragment.course;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseFragment;
import com.elvono.navigator.fragment.course.buy.CourseBuyFragment;
import com.elvono.navigator.fragment.course.list.CourseListFragment;

/**
 * 控制：课程列表以及购课页面的展现
 */
public class CourseFragment extends BaseFragment {
    @BindView(R.id.courseGroup)
    RadioGroup courseGroup;
    @BindView(R.id.courseRadioBuy)
    RadioButton courseRadioBuy;
    @BindView(R.id.courseRadioMy)
    RadioButton courseRadioMy;

    /**
     * Null until created or recovered by tag; showFragment hides only the children whose field is
     * set.
     */
    private CourseBuyFragment buyFragment;
    private CourseListFragment listFragment;

    /**
     * Static copies of the two buttons, assigned in initData, so they point at the views of the
     * latest binding.
     */
    public static RadioButton radioBuy;
    public static RadioButton radioMy;


    @Override
    public View getLayoutView() {
        return LayoutInflater.from(context).inflate(R.layout.fragment_find, null);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        radioBuy = courseRadioBuy;
        radioMy = courseRadioMy;

        // After recreation the child manager may still hold fragments that addFragment added under
        // their class-name tag; reusing them avoids adding a second copy to the container.
        if (buyFragment == null) {
            buyFragment = (CourseBuyFragment) getChildFragmentManager().findFragmentByTag(CourseBuyFragment.class.getName());
        }
        if (listFragment == null) {
            listFragment = (CourseListFragment) getChildFragmentManager().findFragmentByTag(CourseListFragment.class.getName());
        }
        if (buyFragment == null) {
            buyFragment = CourseBuyFragment.newInstance(0);
            addFragment(buyFragment);
            showFragment(buyFragment);
        } else {
            showFragment(buyFragment);
        }

        //切换到新课界面
        courseGroup.check(R.id.courseRadioBuy);

        courseGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.courseRadioBuy:
                        // Re-checking a button whose page is already visible starts no
                        // transaction, since only a hidden page is shown again.
                        if (buyFragment == null) {
                            buyFragment = CourseBuyFragment.newInstance(0);
                            addFragment(buyFragment);
                            showFragment(buyFragment);
                        } else if (buyFragment.isHidden()) {
                            showFragment(buyFragment);
                        }
                        break;
                    case R.id.courseRadioMy:
                        if (listFragment == null) {
                            listFragment = new CourseListFragment();
                            addFragment(listFragment);
                            showFragment(listFragment);
                        } else if (listFragment.isHidden()) {
                            showFragment(listFragment);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void initListeners() {

    }

    //添加Fragment
    private void addFragment(Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The class name used as tag is what initData searches for when it recovers this child.
        transaction.add(R.id.courseFrame, fragment, fragment.getClass().getName());
        transaction.commit();
    }

    //显示Fragment
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (buyFragment != null) {
            transaction.hide(buyFragment);
        }
        if (listFragment != null) {
            transaction.hide(listFragment);
        }
        transaction.show(fragment);
        // commitAllowingStateLoss lets the switch go through even after the fragment state has
        // been saved, at the cost of this change not being part of that saved state.
        transaction.commitAllowingStateLoss();
    }
}
