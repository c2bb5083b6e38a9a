/*
 * Shows a list of customer-service QQ contacts, customer-service WeChat contacts, or QQ groups,
 * depending on the "tag" extra ("QQ", "WX" or "Group"). initListeners asks GroupPresenter for the
 * matching list. The presenter answers through the GroupView callbacks, and showGroupList builds
 * an adapter whose tap action depends on the same tag. WeChat entries open a reusable dialog that
 * loads the entry's QR image with Glide.
 */
package com.elvono.navigator.ui.home.chat;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvono.navigator.R;
import com.elvono.navigator.adapter.GroupAdapter;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.QQGroupBean;

import unnamed.CacheUtils;
import unnamed.ConfirmDialog;
import unnamed.GroupPresenter;
import unnamed.GroupView;
import com.bumptech.glide.Glide;
import unnamed.RecyclerLayoutHelper;
import unnamed.ToolbarHelper;

/**
 * 加入群聊 && 在线客服
 * {@link #start(Activity, String)}请使用以上介绍的方式启动当前的activity
 */
public class JoinAndChatActivity extends BaseActivity implements GroupView {
    @BindView(R.id.mainToolbar)
    Toolbar mainToolbar;
    @BindView(R.id.rec_group)
    RecyclerView recGroup;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private GroupAdapter adapter;
    /**
     * It is replaced in initViews by the "tag" extra. Only "QQ", "WX" and "Group" load a list and
     * set a title.
     */
    private String chatType = "";
    /**
     * Built once in initData and reused for every WeChat tap. onDestroy dismisses it.
     */
    private ConfirmDialog wxDialog;
    private GroupPresenter groupPresenter;

    /**
     * 启动当前的activity
     *
     * @param context
     * @param tag
     */
    public static void start(Activity context, String tag) {
        // The "tag" key must match the one initViews reads.
        Intent intent = new Intent(context, JoinAndChatActivity.class);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        this.chatType = getIntent().getStringExtra("tag");
    }

    @Override
    public void initData() {
        ToolbarHelper.setupBackNavigation(mainToolbar);
        groupPresenter = new GroupPresenter(this, this);
        RecyclerLayoutHelper.setupLinearList(this, recGroup, false);
        wxDialog = new ConfirmDialog(true, this, R.layout.wx_item, new int[]{R.id.iv_wx, R.id.iv_wx_close});
    }

    @Override
    public void initListeners() {
        // Each case loads a different list through groupPresenter and sets its own title. Results come
        // back in showGroupList.
        switch (chatType) {
            case "QQ":
                groupPresenter.loadServiceQq(this);
                tvTitle.setText("客服QQ");
                break;
            case "WX":
                groupPresenter.loadServiceWx(this);
                tvTitle.setText("客服微信");
                break;
            case "Group":
                groupPresenter.loadGroupQq(this);
                tvTitle.setText("加入QQ群");
                break;
        }
    }

    /**
     * 显示群聊列表
     *
     * @param group
     */
    @Override
    public void showGroupList(QQGroupBean group) {
        // A new adapter is built on each result and gets chatType, so the rows match the kind of
        // list requested.
        adapter = new GroupAdapter(group.getData(), chatType);
        adapter.setOnClickQQGroupListener(new GroupAdapter.GroupClickListener() {
            @Override
            public void onGroupClick(String key, String content, String qr) {
                // The three list kinds use different values from the tapped entry. A group is
                // joined by its key, a QQ chat uses its content, and WeChat shows the qr image
                // URL.
                switch (chatType) {
                    case "Group":
                        /*根据key加入指定的群*/
                        CacheUtils.joinQqGroup(JoinAndChatActivity.this, key);
                        break;
                    case "QQ":
                        CacheUtils.chatWithQq(JoinAndChatActivity.this, content);
                        break;
                    case "WX":
                        //展示二维码信息
                        wxDialog.show();
                        ImageView iv = wxDialog.findViewById(R.id.iv_wx);
                        Glide.with(JoinAndChatActivity.this).load(qr).into(iv);
                        ImageView close = wxDialog.findViewById(R.id.iv_wx_close);
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (wxDialog != null && wxDialog.isShowing()) {
                                    wxDialog.dismiss();
                                }
                            }
                        });
                        break;
                }
            }
        });
        recGroup.setAdapter(adapter);
    }

    /**
     * These GroupView callbacks from groupPresenter map onto the base activity's toast helpers.
     */
    @Override
    public void showLoading() {
        showLoadingToast();
    }

    @Override
    public void hideLoading() {
        hideToast();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public int initStatusBar() {
        return R.layout.activity_join_group;
    }

    @Override
    public void onDestroy() {
        // Dismissing a dialog that is still showing before the activity is destroyed avoids
        // leaking its window.
        if (wxDialog != null && wxDialog.isShowing()) {
            wxDialog.dismiss();
        }
        super.onDestroy();
    }
}
