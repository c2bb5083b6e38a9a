/*
 * Shows a fixed about screen: a title, a toolbar whose back navigation ToolbarHelper sets up, and
 * a line joining a fixed app label with the version name from DeviceUtils. initStatusBar supplies
 * the layout resource, and the bound views are filled in initData and initListeners.
 */
package com.elvono.navigator.ui.person;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;

import unnamed.DeviceUtils;
import unnamed.ToolbarHelper;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mainToolbar)
    Toolbar mainToolbar;
    @BindView(R.id.tv_about)
    TextView tv_about;

    @Override
    public int initStatusBar() {
        return R.layout.activity_about;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        tvTitle.setText("关于本软件");
        ToolbarHelper.setupBackNavigation(mainToolbar);
    }

    @Override
    public void initListeners() {
        tv_about.setText("航海家 " + DeviceUtils.getVersionName(this));
    }
}
