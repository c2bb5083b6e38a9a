/*
 * Shows the account settings screen and displays the current cache size from CacheUtils. When the
 * clear row is tapped, it opens a confirmation dialog that reports the size. Confirming clears the
 * cache and then refreshes the displayed size. The dialog is built once in initData and reused for
 * every tap, and its buttons get fresh listeners on each open.
 */
package com.elvono.navigator.ui.person;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;

import unnamed.CacheUtils;
import unnamed.ConfirmDialog;
import unnamed.ToolbarHelper;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mainToolbar)
    Toolbar mainToolbar;
    @BindView(R.id.tv_clear_size)
    TextView tvClearSize;
    private ConfirmDialog clearDialog;

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        tvTitle.setText("账户设置");
        ToolbarHelper.setupBackNavigation(mainToolbar);

        // Created once and reused; the array lists the same title, content, cancel and OK ids that
        // onViewClicked later looks up on each open.
        clearDialog=new ConfirmDialog(true, activity, R.layout.out_item, new int[]{R.id.ext_title,
                R.id.tv_content, R.id.center_cancel, R.id.center_ok});

    }

    @Override
    public void initListeners() {
        showCacheSize();
    }

    //显示缓存大小
    private void showCacheSize() {
        // If reading the size throws, the label keeps whatever text it had and the error is only
        // printed.
        try {
            tvClearSize.setText(CacheUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int initStatusBar() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.al_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.al_clear:
                //缓存
                clearDialog.show();
                // The listeners set below replace those from earlier opens, so handlers never
                // stack up across repeated taps.
                TextView titleText = (TextView) clearDialog.findViewById(R.id.ext_title);
                titleText.setText("清理缓存");
                TextView contentText = (TextView) clearDialog.findViewById(R.id.tv_content);

                try {
                    contentText.setText("可清理文件共" + CacheUtils.getTotalCacheSize(this)+",是否清理？");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                clearDialog.findViewById(R.id.center_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clearDialog.dismiss();
                    }
                });
                clearDialog.findViewById(R.id.center_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clearDialog.dismiss();
                        // Order matters: the cache is cleared before showCacheSize reads it again,
                        // so the label shows the size after clearing.
                        CacheUtils.clearAllCache(SettingActivity.this);
                        showCacheSize();
                    }
                });
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing a still-showing dialog before the activity is destroyed keeps its window from
        // leaking.
        if (clearDialog != null && clearDialog.isShowing()) {
            clearDialog.dismiss();
        }
        super.onDestroy();
    }
}
