/*
 * Shows a two-page training screen whose title, button labels and pages depend on a tag and a
 * category id passed in the launching intent. start puts both values into the intent. initViews
 * reads them back, and initData sets the title, relabels the two radio buttons for the three
 * review tags and links radio selection to pages. initListeners builds two TrainFragment pages
 * from the same values. The radio group and the ViewPager keep each other in step: checking a
 * button selects page 0 or 1, and swiping to a page checks the matching button.
 */
package com.elvono.navigator.ui.train;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.elvono.navigator.R;
import com.elvono.navigator.adapter.FragmentAdapter;
import com.elvono.navigator.base.BaseFragmentActivity;
import com.elvono.navigator.fragment.train.TrainFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ToolbarHelper;

public class TrainActivity extends BaseFragmentActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mainToolbar)
    Toolbar mainToolbar;
    @BindView(R.id.rg_train)
    RadioGroup rgTrain;
    @BindView(R.id.rg_train_no)
    RadioButton rbTrainLeft;
    @BindView(R.id.rg_train_yes)
    RadioButton rbTrainRight;
    @BindView(R.id.view_test)
    ViewPager viewTest;
    private long catId = 0;
    private String tag = "";
    private List<Fragment> fragments;
    private FragmentAdapter adapter;

    /**
     * The extra keys "tag" and "catid" must match the ones read back in initViews.
     */
    public static void start(Activity fromActivity, String tag ,long catId) {
        Intent startIntent = new Intent(fromActivity, TrainActivity.class);
        startIntent.putExtra("tag", tag);
        startIntent.putExtra("catid", catId);
        fromActivity.startActivity(startIntent);
    }

    @Override
    public int initStatusBar() {
        return R.layout.activity_train;
    }

    @Override
    public void initViews() {
        tag = getIntent().getStringExtra("tag");
        // Falls back to 0 when the intent carries no "catid" extra.
        catId = getIntent().getLongExtra("catid", 0);

    }

    @Override
    public void initData() {
        tvTitle.setText(tag);
        ToolbarHelper.setupBackNavigation(mainToolbar);

        // "章节练习" and any tag not listed keep the button labels from the layout; only the three
        // review tags relabel them.
        switch (tag) {
            case "章节练习":
                break;
            case "复习收藏":
            case "复习错题":
            case "复习不确定":
                rbTrainLeft.setText("练习模式");
                rbTrainRight.setText("测试模式");
                break;

        }

        //tab点击切换viewpager事件
        rgTrain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rg_train_no maps to page 0 and rg_train_yes to page 1, matching the order in
                // which initListeners adds the fragments.
                switch (checkedId) {
                    case R.id.rg_train_no:
                        viewTest.setCurrentItem(0);
                        break;
                    case R.id.rg_train_yes:
                        viewTest.setCurrentItem(1);
                        break;
                    default:

                        break;
                }


            }
        });

    }

    @Override
    public void initListeners() {
        fragments = new ArrayList<>();

        // Each fragment gets its page index (0 or 1) together with the shared catId and tag, so it
        // sees the intent values only if initViews has already run.
        for (int i = 0; i < 2; i++) {
            fragments.add(TrainFragment.newInstance(i, catId, tag));
        }
        adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewTest.setAdapter(adapter);
        // A limit of 2 keeps both pages alive while the other is shown, so switching back does not
        // rebuild them.
        viewTest.setOffscreenPageLimit(2);
        //viewpager滑动切换tab
        viewTest.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checking a button here also fires the RadioGroup listener set in initData, which
                // only selects the page that is already current.
                switch (position) {
                    case 0:
                        rbTrainLeft.setChecked(true);
                        rbTrainRight.setChecked(false);
                        break;
                    case 1:
                        rbTrainLeft.setChecked(false);
                        rbTrainRight.setChecked(true);
                        break;
                    default:
                        break;
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
