/*
 * Sends one of three login requests through a RequestPresenter. By the reply's msg and the request
 * tag, it either saves the session and informs the LoginView, or shows the refusal. All three
 * logins share showResult, which tells them apart only by tag.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.LoginBean;

/**
 * 登录：手机号密码、验证码、第三方账号。成功时保存用户信息（token随以后的每个请求发送）
 */
public class LoginPresenter extends PresenterHolder<LoginView, LifecycleProvider> implements RequestView {

    private RequestPresenter requestHelper;

    public LoginPresenter(LoginView view, LifecycleProvider host) {
        super(view, host);
        requestHelper = new RequestPresenter(this, getHost());
    }

    public void login(Activity activity, String params) {
        // The tag "登陆" differs from "第三方登录", so a refused password login takes the message branch
        // in showResult.
        requestHelper.fetch(activity, ApiUrls.login, params, "登陆");
    }

    public void loginByCode(Activity activity, String params) {
        requestHelper.fetch(activity, ApiUrls.loginByVerificationCode, params, "验证码登录");
    }

    public void loginByThirdParty(Activity activity, String params) {
        requestHelper.fetch(activity, ApiUrls.thirdpartyLogin, params, "第三方登录");
    }

    @Override
    public void showResult(String result, String tag, boolean fromCache) {
        LoginBean loginBean = new JsonConverter().fromJson(result, LoginBean.class);
        // On "success", the whole user bean is stored as JSON along with its separate fields
        // before the view is told, so the view can read the saved session at once.
        if (loginBean.getMsg().equals("success")) {
            LoginBean.DataBean user = loginBean.getData();
            AppSession.saveUserInfo(new JsonConverter().toJson(user), user.getHeadImage(), user.getId(), user.getSharecode(),
                    user.getTelephone(), user.getTime(), user.getToken(), user.getUcode(), user.getUserName(),
                    user.getUserSchool(), user.getUserCity());
            getView().onLoginResult(loginBean.getMsg(), loginBean);
        } else if (tag.equals("第三方登录")) {
            //未绑定手机号的第三方账号，由界面转去绑定
            getView().onLoginResult(loginBean.getMsg(), loginBean);
        } else {
            // Refused password and code logins show the bare server msg, without the tag prefix
            // the other presenters add.
            getView().showMessage(loginBean.getMsg());
        }
    }

    @Override
    public void onComplete() {
        // onComplete shows the loading indicator and onStart2 hides it. Each is skipped when the
        // view is gone.
        if (getView() != null) getView().showLoading();
    }

    @Override
    public void onStart2() {
        if (getView() != null) getView().hideLoading();
    }

    @Override
    public void onResult(String msg) {
        if (getView() != null) getView().showMessage(msg);
    }
}
