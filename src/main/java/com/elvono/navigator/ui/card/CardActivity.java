/*
 * Shows a tabbed screen picked by the title extra that start() puts in the Intent. For 体检办证 the
 * tabs are 在线预约 and 全部医院, and for any other title they are 在线报名 and 全部学校. initData relies on
 * initViews having already read the title. It then sets the toolbar, makes one CardFragment per
 * tab label and binds the ViewPager to the TabLayout. The tab texts are set only after that
 * binding, by index.
 */
package com.elvono.navigator.ui.card;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.base.BasePagerAdapter;
import com.elvono.navigator.fragment.card.CardFragment;

import java.util.ArrayList;

import unnamed.ToolbarHelper;

/**
 * 体检办证 (在线预约, 全部医院) or 培训报名 (在线报名, 全部学校): one CardFragment a tab.
 */
public class CardActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mainToolbar)
    Toolbar mainToolbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Empty until initViews reads the extra. getStringExtra gives null when the extra is missing,
     * and a null title gets the training tabs.
     */
    private String title = "";

    public static void start(Activity activity, String title) {
        Intent intent = new Intent(activity, CardActivity.class);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected int initStatusBar() {
        return R.layout.activity_card;
    }

    @Override
    protected void initViews() {
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initData() {
        tvTitle.setText(title);
        ToolbarHelper.setupBackNavigation(mainToolbar);
        // The literal comes first in equals, so a null title does not throw and falls to the
        // second pair.
        String[] tabs = "体检办证".equals(title) ? new String[]{"在线预约", "全部医院"} : new String[]{"在线报名", "全部学校"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (String tab : tabs) {
            fragments.add(CardFragment.newInstance(tab));
        }
        viewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), fragments));
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabs.length; i++) {
            // setupWithViewPager rebuilds the tabs from the adapter, which would replace any
            // labels set before it. So the labels are written here, after it, tab i taking
            // tabs[i].
            tabLayout.getTabAt(i).setText(tabs[i]);
        }
    }

    @Override
    protected void initListeners() {
    }
}
