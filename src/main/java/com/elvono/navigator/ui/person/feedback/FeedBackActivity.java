/*
 * Collects a subject and free-text content for a feedback entry and submits them through
 * FeedbackPresenter. The subject label and id arrive as a NameTimePair on the default EventBus,
 * which the activity joins in initData and leaves in onDestroy; tapping the select row opens
 * MealActivity. Submitting checks that an id was received and that the content is non-empty, then
 * wraps both in a FeedBean serialized to JSON. The presenter reports back through the FeedbackView
 * callbacks, and a successful result closes the screen.
 */
package com.elvono.navigator.ui.person.feedback;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.FeedBackBean;
import com.elvono.navigator.bean.FeedBean;
import com.elvono.navigator.ui.meal.MealActivity;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.CacheUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.FeedbackPresenter;
import unnamed.FeedbackView;
import unnamed.JsonConverter;
import unnamed.NameTimePair;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToolbarHelper;

public class FeedBackActivity extends BaseActivity implements FeedbackView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mainToolbar)
    Toolbar mainToolbar;
    @BindView(R.id.tv_feedback_class)
    TextView tvFeedbackClass;
    @BindView(R.id.edit_feedback)
    EditText editFeedback;

    private FeedbackPresenter presenter;
    /**
     * Zero means no subject has been chosen yet, and the submit handler rejects it.
     */
    private long catId = 0L;

    @Override
    public int initStatusBar() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        tvTitle.setText("反馈新题");
        ToolbarHelper.setupBackNavigation(mainToolbar);
        // Registration must happen before a selection event is posted, or the choice is missed; it
        // is undone in onDestroy.
        EventBus.getDefault().register(this);
        presenter = new FeedbackPresenter(this, this);
    }

    @Override
    public void initListeners() {

    }

    //接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedBackEvent(NameTimePair event) {
        tvFeedbackClass.setText(event.getName());
        catId = event.getTime();
    }

    @OnClick({R.id.rl_select_class, R.id.tv_feedback_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select_class:
                openActivityWithExtra(MealActivity.class, "反馈");
                break;
            case R.id.tv_feedback_ok:
                if (catId == 0) {
                    showToast("请选择科目");
                    return;
                }
                // The content is not trimmed before the emptiness check or before submission.
                String content = editFeedback.getText().toString();
                if (CacheUtils.isEmpty(content)) {
                    showToast("请输入反馈内容");
                    return;
                }
                FeedBean bean = new FeedBean();
                FeedBean.DataBean dataBean = new FeedBean.DataBean();
                dataBean.setCatid(catId);
                dataBean.setContent(content);
                bean.setData(dataBean);
                String json = new JsonConverter().toJson(bean);
                presenter.submitFeedback(this, json);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onComplete() {
        // The presenter's onComplete shows the loading toast and onStart2 hides it.
        showLoadingToast();
    }

    @Override
    public void onStart2() {
        hideToast();
    }

    @Override
    public void onResult(String error) {

    }

    @Override
    public void showFeedbackResult(FeedBackBean bean) {
        showToast("反馈成功");
        finish();
    }
}
