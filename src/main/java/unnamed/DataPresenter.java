/*
 * Fetches the user's promotion assets and the order amount details, showing each on a DataView.
 * One RequestPresenter carries both requests. The tag 资产 selects the assets bean, and any other
 * tag is parsed as amount details. A msg other than "success" becomes error text prefixed with the
 * tag, and the request hooks drive the loading indicator.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.AmountDetailsBean;
import com.elvono.navigator.bean.PropertyBean;

/**
 * 推广资产 agent/property "" 与订单金额明细 agent/orderDetails {type 1 本月 | 2 上月, page}
 */
public class DataPresenter extends PresenterHolder<DataView, LifecycleProvider> implements RequestView {

    private RequestPresenter requestHelper;

    public DataPresenter(DataView view, LifecycleProvider host) {
        super(view, host);
        requestHelper = new RequestPresenter(this, getHost());
    }

    /**
     * Sends an empty body; the asset query takes no parameters.
     */
    public void load(Activity activity) {
        requestHelper.fetch(activity, "http://www.app-server.example/app-api/vn1/agent/property", "", "资产");
    }

    /**
     * params is the caller's JSON string, sent as is under the tag 金额明细.
     */
    public void request(Activity activity, String params) {
        requestHelper.fetch(activity, "http://www.app-server.example/app-api/vn1/agent/orderDetails", params, "金额明细");
    }

    @Override
    public void showResult(String result, String tag, boolean fromCache) {
        if (getView() == null) {
            return;
        }
        // Only load uses this tag, so everything else is treated as an amount-details reply.
        if (tag.equals("资产")) {
            PropertyBean propertyBean = new JsonConverter().fromJson(result, PropertyBean.class);
            if (propertyBean.getMsg().equals("success")) {
                getView().showProperty(propertyBean);
            } else {
                getView().showError(tag + "提示" + propertyBean.getMsg());
            }
        } else {
            AmountDetailsBean amountBean = new JsonConverter().fromJson(result, AmountDetailsBean.class);
            if (amountBean.getMsg().equals("success")) {
                getView().showAmountDetails(amountBean);
            } else {
                getView().showError(tag + "提示" + amountBean.getMsg());
            }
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
        // Transport failures reach the view as raw error text without a tag prefix.
        if (getView() != null) getView().showError(msg);
    }
}
