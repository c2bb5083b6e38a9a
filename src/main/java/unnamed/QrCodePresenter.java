/*
 * Fetches a server setting through a RequestPresenter and reports the reply to a UserView.
 * loadQrCode posts the caller's JSON body under a fixed tag. showResult parses the reply as a
 * CheckBean and passes it to showCheck when msg is "success"; otherwise it sends the tag and
 * message to onResult. The start, complete and error callbacks reach the view only while one is
 * attached.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.CheckBean;

/**
 * Asks the server for a setting ({"syskey": ...}); the profile screen's share QR image address.
 */
public class QrCodePresenter extends PresenterHolder<UserView, LifecycleProvider> implements RequestView {
    private RequestPresenter requester;

    public QrCodePresenter(UserView view, LifecycleProvider host) {
        super(view, host);
        // The requester calls back into this presenter, so its RequestView methods receive every
        // reply and state change of the fetch.
        requester = new RequestPresenter(this, getHost());
    }

    public void loadQrCode(Activity activity, String param) {
        requester.fetch(activity, ApiUrls.sysconfigSelect, param, "分享二维码");
    }

    @Override
    public void showResult(String result, String tag, boolean fromCache) {
        CheckBean bean = new JsonConverter().fromJson(result, CheckBean.class);
        if (bean.getMsg().equals("success")) {
            getView().showCheck(bean);
        } else {
            getView().onResult(tag + "提示" + bean.getMsg());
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
