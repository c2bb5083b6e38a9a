/*
 * Sends an exchange-coupon-for-course request and reports the server's answer to a
 * CourseExchangeView. A "success" msg passes the OutBean on, and anything else becomes toast text
 * prefixed with the tag. The request's lifecycle hooks drive the view's loading indicator.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.OutBean;

/**
 * 兑换券兑换课程 couponToUser/exchange {catid, couponToUserId}
 */
public class CourseExchangePresenter extends PresenterHolder<CourseExchangeView, LifecycleProvider> implements RequestView {

    private RequestPresenter requestHelper;

    public CourseExchangePresenter(CourseExchangeView view, LifecycleProvider host) {
        super(view, host);
        requestHelper = new RequestPresenter(this, getHost());
    }

    /**
     * params is the caller's JSON string, sent as is under the tag 兑换课程.
     */
    public void exchange(Activity activity, String params) {
        requestHelper.fetch(activity, ApiUrls.couponToUserExchange, params, "兑换课程");
    }

    @Override
    public void showResult(String result, String tag, boolean fromCache) {
        // The reply is parsed before the view check, so a reply arriving after the view is gone is
        // still parsed but then dropped.
        OutBean outBean = new JsonConverter().fromJson(result, OutBean.class);
        if (getView() == null) {
            return;
        }
        if (outBean.getMsg().equals("success")) {
            getView().onOutBean(outBean);
        } else {
            getView().showToast3(tag + "提示" + outBean.getMsg());
        }
    }

    @Override
    public void onComplete() {
        // onComplete maps to showLoading and onStart2 to hideLoading.
        if (getView() != null) getView().showLoading();
    }

    @Override
    public void onStart2() {
        if (getView() != null) getView().hideLoading();
    }

    @Override
    public void onResult(String msg) {
        if (getView() != null) getView().showToast3(msg);
    }
}
