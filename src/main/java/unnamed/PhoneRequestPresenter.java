/*
 * Posts whatever URL, body and tag the caller gives and checks only the reply's msg. On success,
 * the raw reply string goes back with its tag, so the view parses what it needs.
 * RequestPresenter's other callbacks are passed to the view's methods of the same names.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.OutBean;

/**
 * 更换手机号的请求 (sms/checkCode, user/modifyTelPhone): the reply's msg only.
 */
public class PhoneRequestPresenter extends PresenterHolder<PhoneRequestView, LifecycleProvider> implements RequestView {

    private RequestPresenter requestHelper;

    public PhoneRequestPresenter(PhoneRequestView view, LifecycleProvider host) {
        super(view, host);
        requestHelper = new RequestPresenter(this, getHost());
    }

    public void postRequest(Activity activity, String url, String params, String tag) {
        requestHelper.fetch(activity, url, params, tag);
    }

    @Override
    public void showResult(String result, String tag, boolean fromCache) {
        OutBean outBean = new JsonConverter().fromJson(result, OutBean.class);
        if (getView() == null) {
            return;
        }
        // A refusal arrives through onResult as "<tag>提示<msg>", the same method that carries
        // transport errors.
        if (outBean.getMsg().equals("success")) {
            getView().onRequestSuccess(result, tag);
        } else {
            getView().onResult(tag + "提示" + outBean.getMsg());
        }
    }

    @Override
    public void onComplete() {
        if (getView() != null) getView().onComplete();
    }

    @Override
    public void onStart2() {
        if (getView() != null) getView().onStart2();
    }

    @Override
    public void onResult(String msg) {
        if (getView() != null) getView().onResult(msg);
    }
}
