/*
 * Hosts the customer-service chat by placing a MessageFragment in the customer_content container.
 * When the activity is recreated and that container already holds a MessageFragment, the existing
 * one is reused rather than a second one being added.
 */
package com.elvono.navigator.ui.home.news;

import android.support.v4.app.FragmentTransaction;

import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.fragment.message.MessageFragment;

//和客服聊天的界面
public class CustomerActivity extends BaseActivity {

    public MessageFragment messageFragment;

    @Override
    public void initData() {
        // The fragment manager restores attached fragments after recreation, so checking the
        // container first keeps two chat fragments from stacking in it.
        if (getSupportFragmentManager().findFragmentById(R.id.customer_content) instanceof MessageFragment) {
            messageFragment = (MessageFragment) getSupportFragmentManager().findFragmentById(R.id.customer_content);
            return;
        }
        messageFragment = MessageFragment.newInstance("联系客服");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.customer_content, messageFragment);
        // commitAllowingStateLoss lets the add go through even after the activity's state has been
        // saved, though the add itself is then not kept in that saved state.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initViews() {

    }

    @Override
    public int initStatusBar() {
        // Returns the layout resource for this screen, not a status bar setting.
        return R.layout.activity_customer;
    }

    @Override
    public void initListeners() {

    }
}
