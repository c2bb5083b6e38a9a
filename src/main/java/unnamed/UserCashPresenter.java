/*
 * Loads the user's rewards. loadRewards sends a request with no parameters. showResult parses the
 * tagged reply as a UserCashBean for the UserCashView; on failure it passes the server's msg alone
 * to onResult. Start, completion and error callbacks reach the view only while one is attached.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.UserCashBean;

public class UserCashPresenter extends PresenterHolder<UserCashView, LifecycleProvider> implements RequestView {
    private RequestPresenter requester;

    public UserCashPresenter(UserCashView iView, LifecycleProvider context) {
        super(iView, context);
        this.requester = new RequestPresenter(this, getHost());
    }

    public void loadRewards(Activity activity) {
        requester.fetch(activity, "http://www.api-server.example/service-api/vn1/mine", "", "奖励信息");
    }

    @Override
    public void showResult(String result, String tag, boolean fromCache) {
        // Only the tag sent by loadRewards has a case; any other tag is ignored.
        switch (tag) {
            case "奖励信息":
                UserCashBean userCashBean = new JsonConverter().fromJson(result, UserCashBean.class);

                if (userCashBean.getMsg().equals("success")) {
                    getView().showUserCash(userCashBean);
                } else {
                    getView().onResult(userCashBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onComplete() {
        if (getView() != null) {
            getView().onComplete();
        }
    }

    @Override
    public void onStart2() {
        if (getView() != null) {
            getView().onStart2();
        }
    }

    @Override
    public void onResult(String result) {
        if (getView() != null) {
            getView().onResult(result);
        }
    }
}
