/*
 * Shows a list of message entries in a RecyclerView and opens a follow-up screen when one is
 * tapped. newInstance puts the tag into the arguments. initViews reads it back, initListeners
 * builds the adapter on the shared messages list, and initData sets the title, configures the list
 * layout and creates the MessagePresenter. Each onResume asks the presenter to load messages, and
 * the result comes back through showMessages, which refills messages in place so the adapter,
 * holding that same list, shows the new entries. Tapping an entry of type 6 posts a MessageEvent
 * and opens MessageActivity; any other type starts JoinAndChatActivity with the entry's name.
 */
package com.elvono.navigator.fragment.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.MessageOneAdapter;
import com.elvono.navigator.base.BaseFragment;
import com.elvono.navigator.bean.MessageBean;
import com.elvono.navigator.ui.home.chat.JoinAndChatActivity;
import com.elvono.navigator.ui.home.news.MessageActivity;
import com.elvono.navigator.widget.FitTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppCleaner;
import org.greenrobot.eventbus.EventBus;
import unnamed.MessageEvent;
import unnamed.MessagePresenter;
import unnamed.MessageView;
import unnamed.RecyclerLayoutHelper;

public class MessageFragment extends BaseFragment implements MessageView {
    @BindView(R.id.mainBack)
    public ImageView mainBack;
    @BindView(R.id.tvTitle)
    public FitTextView tvTitle;
    @BindView(R.id.list_msg)
    public RecyclerView listMsg;
    @BindView(R.id.mainTitle)
    public LinearLayout mainTitle;
    public MessageOneAdapter messageAdapter;
    /**
     * The adapter is built on this exact list, so the list must be changed in place with clear and
     * addAll; assigning a new list would leave the adapter showing the old one.
     */
    public List<MessageBean.DataBean> messages = new ArrayList<>();
    /**
     * Rebuilt as a fresh copy of the tapped entry's detail list on each tap that is not type 6.
     */
    public ArrayList<MessageBean.DataBean.MessagesDetailListBean> selectedDetails;

    public MessagePresenter presenter;
    public String tag = "";

    /**
     * tag goes into the arguments Bundle so it survives the fragment being recreated.
     * initViews reads it back.
     */
    public static MessageFragment newInstance(String tag) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getLayoutView() {
        return LayoutInflater.from(context).inflate(R.layout.fragment_message, null);
    }

    @Override
    public void initViews() {
        // If there are no arguments, tag keeps its "" default and initData takes the default
        // branch.
        if (getArguments() != null) {
            tag = getArguments().getString("tag");
        }
    }

    @Override
    public void initListeners() {
        //消息的子适配器
        messageAdapter = new MessageOneAdapter(getActivity(), messages);
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes messages directly, which is correct because the adapter's data
                // is this same list.
                MessageBean.DataBean msg = messages.get(position);
                if (msg != null) {
                    if (msg.getType() == 6) {
                        EventBus.getDefault().post(new MessageEvent());
                        startActivity(new Intent(getContext(), MessageActivity.class));
                    } else {
                        selectedDetails = new ArrayList<>();
                        // getMessagesDetailList must not return null here, since ArrayList.addAll
                        // throws NullPointerException on a null collection.
                        selectedDetails.addAll(messages.get(position).getMessagesDetailList());
                        JoinAndChatActivity.start(getActivity(), msg.getName());
                    }
                }
            }
        });
        listMsg.setAdapter(messageAdapter);
    }

    @Override
    public void initData() {
        tvTitle.setText(tag);
        // A switch on a null String throws NullPointerException, so newInstance must be given a
        // non-null tag; any value other than the two listed changes nothing but the title.
        switch (tag) {
            case "消息":
                mainBack.setVisibility(View.INVISIBLE);
                break;
            case "联系客服":
                AppCleaner.applyStatusBarPadding(mainTitle);
                break;
            default:
                break;
        }
        //recyclerView的设置
        RecyclerLayoutHelper.setupLinearList(getContext(), listMsg, false);
        //presenter初始化
        presenter = new MessagePresenter(this, this);
    }

    @Override
    public void onResume() {
        // Loading runs on every resume, not only the first, and depends on initData having already
        // created presenter.
        super.onResume();
        //让presenter去获取消息
        presenter.loadMessages(getActivity());
    }

    @Override
    public void showMessages(MessageBean bean) {
        // A null or empty result leaves the current messages on screen instead of clearing them.
        // The update runs only once initListeners has created the adapter.
        if (bean.getData() != null && bean.getData().size() > 0) {
            if (messageAdapter != null) {
                messages.clear();
                messages.addAll(bean.getData());
                messageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoadError(String msg) {
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadFinish() {

    }
}
