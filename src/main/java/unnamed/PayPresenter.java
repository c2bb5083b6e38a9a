/*
 * Starts payments. payAlipay and payWechat post the caller's parameters to the same order endpoint
 * and differ only in the tag. In showResult that tag decides whether the reply is parsed as an
 * AliPayBean or a WxPayBean before it reaches the PayCallback. Failures go to onResult. Progress
 * and error callbacks are forwarded only while a view is attached.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.AliPayBean;
import com.elvono.navigator.bean.CashOrderBean;
import com.elvono.navigator.bean.WxPayBean;

public class PayPresenter extends PresenterHolder<PayCallback, LifecycleProvider> implements RequestView {
    private RequestPresenter requester;

    public PayPresenter(PayCallback iView, LifecycleProvider context) {
        super(iView, context);
        this.requester = new RequestPresenter(this, getHost());
    }

    public void payAlipay(Activity activity, String param) {
        requester.fetch(activity,
                "http://www.api-server.example/service-api/vn1/newOrder/payInit", param, "支付宝");
    }

    /**
     * Same endpoint and parameters as payAlipay; only the tag tells showResult to read the reply
     * as a WxPayBean.
     */
    public void payWechat(Activity activity, String param) {
        requester.fetch(activity,
                "http://www.api-server.example/service-api/vn1/newOrder/payInit", param, "微信支付");
    }

    @Override
    public void showResult(String result, String tag, boolean fromCache) {
        switch (tag) {
            case "支付宝":
                AliPayBean aliPayBean = new JsonConverter().fromJson(result, AliPayBean.class);

                if (aliPayBean.getMsg().equals("success")) {
                    getView().onAliPay(aliPayBean);
                } else {
                    // This case alone passes the server msg without the tag and label in front.
                    getView().onResult(aliPayBean.getMsg());
                }
                break;

            case "微信支付":
                // The raw reply is logged before parsing, in this case only.
                LogUtil.log(result);
                WxPayBean wxPayBean = new JsonConverter().fromJson(result, WxPayBean.class);

                if (wxPayBean.getMsg().equals("success")) {
                    getView().onWxPay(wxPayBean);
                } else {
                    getView().onResult(tag + "提示解析：" + wxPayBean.getMsg());
                }
                break;

            // A CashOrderBean reply with msg "success" goes to onCashOrder.
            case "优惠券订单":
                CashOrderBean cashOrderBean = new JsonConverter().fromJson(result, CashOrderBean.class);

                if (cashOrderBean.getMsg().equals("success")) {
                    getView().onCashOrder(cashOrderBean);
                } else {
                    getView().onResult(tag + "提示解析：" + cashOrderBean.getMsg());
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
