/*
 * Loads registration details through a RequestPresenter and reports them to a RegisterDetailsView.
 * getRegisterDetails posts the caller's JSON params. showResult parses a RegisterDetailsBean and
 * hands it on when msg is "success"; otherwise it sends the tag and message to onError. Each
 * callback returns quietly once the view is gone.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.RegisterDetailsBean;

/**
 * 注册人数明细 agent/registerDetails {type 1 本月 | 2 上月, page}
 */
public class RegisterDetailsPresenter extends PresenterHolder<RegisterDetailsView, LifecycleProvider> implements RequestView {

    private RequestPresenter requestHelper;

    public RegisterDetailsPresenter(RegisterDetailsView view, LifecycleProvider host) {
        super(view, host);
        requestHelper = new RequestPresenter(this, getHost());
    }

    public void getRegisterDetails(Activity activity, String params) {
        requestHelper.fetch(activity, "http://www.app-server.example/app-api/vn1/agent/registerDetails", params, "注册明细");
    }

    @Override
    public void showResult(String result, String tag, boolean fromCache) {
        // The reply is parsed before the view check, so it is parsed even when no view will
        // receive it.
        RegisterDetailsBean bean = new JsonConverter().fromJson(result, RegisterDetailsBean.class);
        if (getView() == null) {
            return;
        }
        if (bean.getMsg().equals("success")) {
            getView().onRegisterDetailsLoaded(bean);
        } else {
            getView().onError(tag + "提示" + bean.getMsg());
        }
    }

    @Override
    public void onComplete() {
        if (getView() != null) getView().showLoading();
    }

    @Override
    public void onStart2() {
        if (getView() != null) getView().hideLoading();
    }

    @Override
    public void onResult(String msg) {
        if (getView() != null) getView().onError(msg);
    }
}
