/*
 * Loads the coupons a user can apply to an order, then sends either a coupon-priced total request
 * or the order itself. Replies are handed to a CashView according to the request tag. All requests
 * share one RequestPresenter, which calls back showResult, onComplete, onStart2 and onResult here.
 * Each callback returns early or does nothing once the view is gone.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.CashListBean;
import com.elvono.navigator.bean.CashUseBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下单时可用的优惠券 couponCashToUser/selectOrderCouponCashToUser "";
 * 用券计价 (1) newOrder/computeAmountByCouponCash 与下单 (2) newOrder/addOrder，参数为 CashJson
 */
public class CashPresenter extends PresenterHolder<CashView, LifecycleProvider> implements RequestView {

    private RequestPresenter requestHelper;

    public CashPresenter(CashView view, LifecycleProvider host) {
        super(view, host);
        requestHelper = new RequestPresenter(this, getHost());
    }

    public void requestCashList(Activity activity) {
        requestHelper.fetch(activity, ApiUrls.selectOrderCouponCashToUser, "", "优惠券");
    }

    /**
     * type 2 posts to addOrder, and any other value goes to computeAmountByCouponCash. The type,
     * as text, becomes the tag, so type 1 returns to showResult as "1" and reaches onCashUseResult
     * as "1". params is the caller's JSON string, sent unchanged.
     */
    public void requestCashUse(Activity activity, String params, int type) {
        requestHelper.fetch(activity, type == 2 ? ApiUrls.addOrder : ApiUrls.computeAmountByCouponCash, params, String.valueOf(type));
    }

    @Override
    public void showResult(String result, String tag, boolean fromCache) {
        if (getView() == null) {
            return;
        }
        // Only the coupon-list tag takes this branch; any other tag is handled as a pricing or
        // order reply.
        if (tag.equals("优惠券")) {
            try {
                JSONObject json = new JSONObject(result);
                if (json.getString("msg").equals("success")) {
                    // the coupons come as data[]; the screen reads them as CashListBean.listBeans
                    getView().onCashListLoaded(new JsonConverter().fromJson("{\"listBeans\":" + json.getJSONArray("data") + "}",
                            CashListBean.class), false);
                } else {
                    getView().showToast2(tag + "提示" + json.getString("msg"));
                }
            } catch (JSONException e) {
                // Non-JSON text, or a reply without msg or data, ends up here and is shown with
                // the coupon tag, e.g. "优惠券提示" followed by the parser's message.
                e.printStackTrace();
                getView().showToast2(tag + "提示" + e.getMessage());
            }
            return;
        }
        CashUseBean cashUseBean = new JsonConverter().fromJson(result, CashUseBean.class);
        // Only msg "success" passes; the tag is forwarded unchanged so the view can tell whether
        // this answers pricing or ordering.
        if (cashUseBean.getMsg().equals("success")) {
            getView().onCashUseResult(cashUseBean, tag);
        } else {
            getView().showToast2(cashUseBean.getMsg());
        }
    }

    @Override
    public void onComplete() {
        if (getView() != null) getView().onCashLoadStart();
    }

    @Override
    public void onStart2() {
        if (getView() != null) getView().onCashLoadEnd();
    }

    @Override
    public void onResult(String msg) {
        if (getView() != null) getView().showToast2(msg);
    }
}
