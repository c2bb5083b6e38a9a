package unnamed;

import com.elvono.navigator.bean.LoginBean;

/**
 * Receives login outcomes, messages and loading state from LoginPresenter.
 */
public interface LoginView {
    //登录结果，status为"success"时已保存用户信息
    void onLoginResult(String status, LoginBean bean);

    void showMessage(String message);

    void showLoading();

    void hideLoading();
}
