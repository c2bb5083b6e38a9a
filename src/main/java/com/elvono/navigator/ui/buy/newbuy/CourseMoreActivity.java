/*
 * Shows every category from a parcelable list in a three-column grid, with the position given by
 * the starter marked as selected. Tapping an item posts a CountHolder with that position on the
 * default EventBus, marks the item and closes the screen. The posted value is therefore an index
 * into the list that was passed to start.
 */
package com.elvono.navigator.ui.buy.newbuy;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.CourseMoreAdapter;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.MealBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.CountHolder;
import unnamed.RecyclerLayoutHelper;
import unnamed.ToolbarHelper;
import org.greenrobot.eventbus.EventBus;

/**
 * 职位全部显示页
 */
public class CourseMoreActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mainToolbar)
    Toolbar mainToolbar;
    @BindView(R.id.courseMoreRec)
    RecyclerView courseMoreRec;
    private List<MealBean.DataBean.CategorysBean> courseList;
    private int selectedPos = 0;
    private CourseMoreAdapter courseAdapter;

    /**
     * The extras use the keys "bean" and "pos", which initViews reads back; pos defaults to 0 when
     * absent.
     */
    public static void start(Activity activity, ArrayList<MealBean.DataBean.CategorysBean> categorysBeans, int pos) {
        Intent intent = new Intent(activity, CourseMoreActivity.class);
        intent.putParcelableArrayListExtra("bean", categorysBeans);
        intent.putExtra("pos", pos);
        activity.startActivity(intent);
    }

    @Override
    public int initStatusBar() {
        return R.layout.activity_course_more;
    }

    @Override
    public void initViews() {
        courseList = getIntent().getParcelableArrayListExtra("bean");
        selectedPos = getIntent().getIntExtra("pos", 0);
    }

    @Override
    public void initData() {
        tvTitle.setText("全部职位");
        ToolbarHelper.setupBackNavigation(mainToolbar);
        RecyclerLayoutHelper.setupGrid(this, courseMoreRec, 3, false);
    }

    @Override
    public void initListeners() {
        courseAdapter = new CourseMoreAdapter(courseList);
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Posted before finish. The position counts from 0 in the same order as the list
                // given to start.
                EventBus.getDefault().post(new CountHolder(position));
                courseAdapter.setSelectedPosition(position);
                finish();
            }
        });
        courseMoreRec.setAdapter(courseAdapter);
        // Applies the position read from the intent, which is 0 by default.
        courseAdapter.setSelectedPosition(selectedPos);
    }
}
