/*
 * Messages screen. It sets the title, has NewsPresenter load a banner that Glide draws into
 * ivNewsBom, and fills the latest-message preview from the static HomeFragment.messages list. Five
 * tap areas are routed through onViewClicked to the message list, the chat and join screens, or
 * the login screen. The other NewsView callbacks do nothing.
 */
package com.elvono.navigator.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseFragment;
import com.elvono.navigator.bean.CheckBean;
import com.elvono.navigator.bean.TrainReportBean;
import com.elvono.navigator.fragment.home.HomeFragment;
import com.elvono.navigator.ui.home.chat.JoinAndChatActivity;
import com.elvono.navigator.ui.home.news.MessageActivity;
import com.elvono.navigator.ui.login.LoginActivity;

import java.text.SimpleDateFormat;

import unnamed.AppSession;
import unnamed.CacheUtils;
import unnamed.NewsPresenter;
import unnamed.NewsView;
import com.bumptech.glide.Glide;

/**
 * 消息
 */
public class NewsFragment extends BaseFragment implements NewsView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Created in initData, where it loads the banner.
     */
    private NewsPresenter newsPresenter;
    @BindView(R.id.iv_news_bom)
    ImageView ivNewsBom;
    @BindView(R.id.tv_news)
    TextView tvNews;
    @BindView(R.id.tv_news_time)
    TextView ttv_news_time;
    @BindView(R.id.tv_room_name)
    TextView tvRoomName;
    @BindView(R.id.tv_room_content)
    TextView tvRoomContent;
    @BindView(R.id.tv_room_time)
    TextView tvRoomTime;

    @Override
    public View getLayoutView() {
        return LayoutInflater.from(context).inflate(R.layout.fragment_news, null);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        tvTitle.setText("消息");
        // The banner result comes back through showBanner.
        newsPresenter = new NewsPresenter(this, this);
        newsPresenter.loadBanner(getActivity());
    }

    @Override
    public void initListeners() {

        // Reads the first entry of the static list held by HomeFragment; when that list is null or
        // empty, the preview keeps whatever text the layout gives it.
        if (HomeFragment.messages != null) {
            if (HomeFragment.messages.size() > 0) {
                tvNews.setText(HomeFragment.messages.get(0).getTitle());
                // createtime is passed to CacheUtils.format together with a "MM-dd" pattern, so
                // only month and day are meant to show.
                ttv_news_time.setText(CacheUtils.format(HomeFragment.messages.get(0).getCreatetime(),
                        new SimpleDateFormat("MM-dd")));
            }
        }

    }

    /**
     * Single handler for five ids, wired up by NewsFragment_ViewBinding with a debouncing
     * listener.
     */
    @OnClick({R.id.al_news, R.id.al_im, R.id.al_room, R.id.al_join, R.id.al_join_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.al_news:
                startActivity(new Intent(getContext(), MessageActivity.class));
                break;
            case R.id.al_im:
                // The string passed ("QQ", "Group" or "WX") is the only thing that tells the three
                // JoinAndChatActivity entries apart.
                JoinAndChatActivity.start(getActivity(), "QQ");
                break;
            case R.id.al_room:
                // This area acts only for a logged-out user, who is sent to LoginActivity with a
                // toast; for a logged-in user the tap does nothing.
                if (!AppSession.isLoggedIn()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    showToast("请先登陆");
                }
                break;
            case R.id.al_join:
                JoinAndChatActivity.start(getActivity(), "Group");
                break;
            case R.id.al_join_wx:
                JoinAndChatActivity.start(getActivity(), "WX");
                break;
        }
    }

    @Override
    public void showBanner(CheckBean bean) {
        // The request is tied to the activity through Glide.with, and bean.getData() is passed as
        // the load source.
        Glide.with(getActivity())
                .load(bean.getData())
                .into(ivNewsBom);
    }

    @Override
    public void onTrainReport(TrainReportBean bean) {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onRefreshDone() {

    }

    @Override
    public void onLoadDone() {

    }
}
