/*
 * Requests an SMS verification code through a RequestPresenter and reports the outcome to a
 * SmsCodeView. requestSmsCode posts the caller's JSON params. showResult parses a CodeBean and
 * calls onSmsCodeReceived when msg is "success"; otherwise it calls onResult with the tag and
 * message. The start, complete and error callbacks reach the view only while it is attached.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.CodeBean;

/**
 * 获取短信验证码 {telephone, smsType}
 */
public class SmsCodePresenter extends PresenterHolder<SmsCodeView, LifecycleProvider> implements RequestView {

    private RequestPresenter requestHelper;

    public SmsCodePresenter(SmsCodeView view, LifecycleProvider host) {
        super(view, host);
        requestHelper = new RequestPresenter(this, getHost());
    }

    public void requestSmsCode(Activity activity, String params) {
        requestHelper.fetch(activity, ApiUrls.smsVerify, params, "验证码");
    }

    @Override
    public void showResult(String result, String tag, boolean fromCache) {
        if (getView() == null) return;
        CodeBean codeBean = new JsonConverter().fromJson(result, CodeBean.class);
        if (codeBean.getMsg().equals("success")) {
            getView().onSmsCodeReceived(codeBean);
        } else {
            getView().onResult(tag + "提示" + codeBean.getMsg());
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
