/*
 * Shows the system message list in a RecyclerView set up by RecyclerLayoutHelper. The list comes
 * from the static HomeFragment.messages, so the screen shows whatever that field holds when
 * initListeners runs. The layout resource is returned from initStatusBar.
 */
package com.elvono.navigator.ui.home.news;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.elvono.navigator.R;
import com.elvono.navigator.adapter.MessageAdapter;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.fragment.home.HomeFragment;

import unnamed.RecyclerLayoutHelper;
import unnamed.ToolbarHelper;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mainToolbar)
    Toolbar mainToolbar;
    @BindView(R.id.rec_message)
    RecyclerView recMessage;
    /**
     * Created only when HomeFragment.messages is non-null. Otherwise the RecyclerView is left
     * without an adapter and shows nothing.
     */
    private MessageAdapter adapter;

    @Override
    public int initStatusBar() {
        return R.layout.activity_message;
    }


    @Override
    public void initViews() {

    }


    @Override
    public void initData() {
        tvTitle.setText("系统消息");
        ToolbarHelper.setupBackNavigation(mainToolbar);

        RecyclerLayoutHelper.setupLinearList(this, recMessage, false);
    }

    @Override
    public void initListeners() {
        // The adapter is handed the shared static list itself, so it shows the same list object
        // HomeFragment holds.
        if (HomeFragment.messages != null) {
            adapter = new MessageAdapter(HomeFragment.messages);
            recMessage.setAdapter(adapter);
        }

    }
}
