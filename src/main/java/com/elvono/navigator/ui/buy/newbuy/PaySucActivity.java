/*
 * Shows a payment success screen that counts down five seconds and then opens CourseActivity. The
 * course button does the same at once, and the home button posts a NoteRecord event and closes the
 * screen. onDestroy cancels the countdown.
 */
package com.elvono.navigator.ui.buy.newbuy;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.ui.person.CourseActivity;

import org.greenrobot.eventbus.EventBus;
import unnamed.NoteRecord;
import unnamed.ToolbarHelper;

public class PaySucActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mainToolbar)
    android.support.v7.widget.Toolbar mainToolbar;
    @BindView(R.id.paySucCourse)
    TextView paySucCourse;

    @Override
    public int initStatusBar() {
        return R.layout.activity_success;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        tvTitle.setText("支付结果");
        ToolbarHelper.setupBackNavigation(mainToolbar);
    }

    @Override
    public void initListeners() {
        if (countDownTimer!=null) {
            countDownTimer.start();
        }
    }

    /**
     * Built when the activity is constructed, so it is not null at the checks; 5000 ms in total,
     * ticking every 1000 ms.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates; for example, 4990 ms left shows 4S.
            long second = millisUntilFinished/1000;
            paySucCourse.setText("我的课程 ("+second+"S)");
        }

        @Override
        public void onFinish() {
            openActivity(CourseActivity.class);
            finish();
        }
    };

    @OnClick({R.id.paySucCourse, R.id.paySucHome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.paySucCourse:
                openActivity(CourseActivity.class);
                finish();
                break;
            case R.id.paySucHome:
                EventBus.getDefault().post(new NoteRecord());
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer!=null) {
            // Cancelling keeps a pending onFinish from opening CourseActivity after a button or
            // back has already closed this screen.
            countDownTimer.cancel();
        }
    }
}
