/*
 * Account screen that shows the signed-in user's name, avatar and three coupon counters, and turns
 * taps on its menu rows into navigation to other screens. onResume reads the login state from
 * AppSession. When logged out, it shows placeholders; when logged in, it reads the name and avatar
 * URL from shared preferences and calls UserCashPresenter.loadRewards, while showUserCash writes
 * counter values into the views. onViewClicked sends logged-out users to login whatever row they
 * tap. For logged-in users, the share row passes a JSON request to QrCodePresenter, and showCheck
 * opens the share board with the data it receives. initData must create the presenters before the
 * first logged-in onResume, or cashPresenter is still null there.
 */
package com.elvono.navigator.fragment.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvono.navigator.MyApplication;
import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseFragment;
import com.elvono.navigator.bean.CheckBean;
import com.elvono.navigator.bean.TrainReportBean;
import com.elvono.navigator.bean.UserCashBean;
import com.elvono.navigator.ui.login.LoginActivity;
import com.elvono.navigator.ui.person.AboutActivity;
import com.elvono.navigator.ui.person.CourseActivity;
import com.elvono.navigator.ui.person.CustomerActivity;
import com.elvono.navigator.ui.person.PersonActivity;
import com.elvono.navigator.ui.person.SettingActivity;
import com.elvono.navigator.ui.person.cash.CashActivity;
import com.elvono.navigator.ui.person.feedback.FeedBackActivity;
import com.elvono.navigator.ui.person.opinion.OpinionActivity;
import com.elvono.navigator.ui.person.order.MyOrderListActivity;
import com.elvono.navigator.ui.person.testnews.TestNewsActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppSession;
import unnamed.QrCodePresenter;
import com.bumptech.glide.Glide;
import unnamed.ShareHelper;
import unnamed.SharedPrefsUtil;
import unnamed.UserCashPresenter;
import unnamed.UserCashView;
import unnamed.UserView;
import unnamed.CacheUtils;

public class UserFragment extends BaseFragment implements UserCashView, UserView {
    /**
     * These fields are filled by UserFragment_ViewBinding and set back to null by its unbind, so
     * they are usable only while the view exists.
     */
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.userExchange)
    TextView userExchange;
    @BindView(R.id.userCash)
    TextView userCash;
    @BindView(R.id.userDiscount)
    TextView userDiscount;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.userScroll)
    NestedScrollView userScroll;

    /**
     * Empty until the first logged-in onResume; both are re-read from preferences on every such
     * resume rather than kept between them.
     */
    private String headImage = "";
    private String userName = "";
    private UserCashPresenter cashPresenter;
    /**
     * Created in initData from the hosting activity and used only by showCheck.
     */
    private ShareHelper shareDialog;
    private QrCodePresenter qrCodePresenter;

    @Override
    public View getLayoutView() {
        // Inflated with a null parent, so the root of fragment_user is not given layout params
        // from a container here.
        return LinearLayout.inflate(context, R.layout.fragment_user, null);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
        // The presenters and the share helper are created once here, not in onResume, so one
        // instance of each serves every resume and tap.
        qrCodePresenter = new QrCodePresenter(this, this);
        cashPresenter = new UserCashPresenter(this, this);
        shareDialog = new ShareHelper(getActivity());
    }

    /**
     * Runs each time the fragment resumes, so the counters are requested again after returning
     * from another activity, not just once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!AppSession.isLoggedIn()) {
            // The logged-out state resets all three counters to "0" and hides tvInfo, so values
            // from a previous session do not stay visible after sign-out.
            tvHeadName.setText("注册/登录");
            Glide.with(this).load(R.mipmap.header).into(ivHeader);
            userDiscount.setText("0");
            userCash.setText("0");
            userExchange.setText("0");
            tvInfo.setVisibility(View.GONE);
        } else {
            tvInfo.setVisibility(View.VISIBLE);
            // The name and avatar URL are read from the shared preference keys "userName" and
            // "headImage".
            userName = SharedPrefsUtil.getString(MyApplication.getContext(), "userName");
            if (tvHeadName != null)
                tvHeadName.setText(userName);
            headImage = SharedPrefsUtil.getString(MyApplication.getContext(), "headImage");
            if (ivHeader != null) {
                Glide.with(this).load(headImage).into(ivHeader);
            }
            // Only the logged-in branch requests counters; of the code shown, showUserCash is the
            // only writer of values other than "0".
            cashPresenter.loadRewards(getActivity());
        }
    }


    /**
     * Thirteen row ids share this handler, and UserFragment_ViewBinding attaches one listener per
     * id, so adding a row here also needs a matching entry there.
     */
    @OnClick({R.id.userLogin, R.id.userCourse, R.id.userOrder, R.id.userSetting,
            R.id.userOpinion, R.id.rlCash, R.id.rlDis, R.id.rlDui, R.id.userTest,
            R.id.userSoftware, R.id.userKf, R.id.userAbout, R.id.userBackNew})
    public void onViewClicked(View view) {
        // The login check comes before the fast-click check, so every row, including the profile
        // row, opens LoginActivity when no user is signed in.
        if (!AppSession.isLoggedIn()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        // Taps for which CacheUtils.isFastClick() returns true are dropped.
        if (!CacheUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.userLogin:
                    // userLogin leads to PersonActivity here because the logged-out case has
                    // already been sent to LoginActivity above.
                    startActivity(new Intent(getContext(), PersonActivity.class));
                    break;
                case R.id.userCourse:
                    startActivity(new Intent(getContext(), CourseActivity.class));
                    break;
                case R.id.userOrder:
                    startActivity(new Intent(getContext(), MyOrderListActivity.class));
                    break;
                case R.id.userSetting:
                    startActivity(new Intent(getContext(), SettingActivity.class));
                    break;
                case R.id.userKf:
                    CustomerActivity.start(getActivity(), "微信客服");
                    break;
                case R.id.userAbout:
                    startActivity(new Intent(getContext(), AboutActivity.class));
                    break;
                case R.id.userTest:
                    startActivity(new Intent(getContext(),TestNewsActivity.class));
                    break;
                case R.id.userOpinion:
                    startActivity(new Intent(getContext(), OpinionActivity.class));
                    break;
                case R.id.userBackNew:
                    startActivity(new Intent(getContext(), FeedBackActivity.class));
                    break;
                case R.id.rlCash:
                    // The three coupon rows all open CashActivity and differ only in the string
                    // passed to start.
                    CashActivity.start(getActivity(), "优惠券");
                    break;
                case R.id.rlDis:
                    CashActivity.start(getActivity(), "折扣券");
                    break;
                case R.id.rlDui:
                    CashActivity.start(getActivity(), "兑换券");
                    break;
                case R.id.userSoftware:
                    // Builds the request body {"syskey":"APP_SHARE_QRCODE_IMG_KEY"} and passes its
                    // text from String.valueOf to loadQrCode. A JSONException is only logged, so
                    // the tap then has no visible effect.
                    JSONObject object = new JSONObject();
                    try {
                        object.put("syskey", "APP_SHARE_QRCODE_IMG_KEY");
                        String json = String.valueOf(object);
                        qrCodePresenter.loadQrCode(getActivity(), json);
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }

                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (userScroll != null)
                userScroll.scrollTo(0, 0);
        }
    }

    @Override
    public void onResult(String result) {

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showUserCash(UserCashBean bean) {
        userExchange.setText(bean.getData().getUserCouponCount() + "");
        userCash.setText(bean.getData().getUserCouponCashCount() + "");
        userDiscount.setText(bean.getData().getUserDiscouponCount() + "");
    }

    @Override
    public void showTrainReport(TrainReportBean bean) {

    }

    @Override
    public void onStart2() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showCheck(CheckBean bean) {
        if (!CacheUtils.isEmpty(bean.getData())){
            shareDialog.showShareBoard(bean.getData(),"航海家",getResources().getString(R.string.app_content));
        }
    }
}
