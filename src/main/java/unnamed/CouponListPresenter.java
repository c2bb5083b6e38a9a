/*
 * Loads three kinds of coupon list and turns each response into one CashListBean, so the view
 * renders all of them through a single showCouponList call. Each load method passes a distinct
 * title to the shared RequestPresenter. showResult switches on that same title to choose the
 * response class. Cash and exchange responses arrive split into cc0 and cc2 groups; these are
 * flattened and tagged state and type 1 or 2. Discount responses are copied field by field. A msg
 * other than success is shown as the title, a full-width colon and the server msg.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.CashCouponBean;
import com.elvono.navigator.bean.CashListBean;
import com.elvono.navigator.bean.DiscountBean;
import com.elvono.navigator.bean.ExchangeBean;

import java.util.ArrayList;
import java.util.List;

public class CouponListPresenter extends PresenterHolder<CouponListView,LifecycleProvider> implements RequestView {

    private RequestPresenter requestHelper;
    public CouponListPresenter(CouponListView view, LifecycleProvider host) {
        super(view, host);
        requestHelper = new RequestPresenter(this,getHost());
    }
    
    /**
     * This title must match a case label in showResult exactly, or the switch ignores the
     * response.
     */
    public void loadDiscountCoupons(final Activity activity){
        requestHelper.fetch(activity,"http://www.app-server.example/app-api/vn1/discountCoupon/coupons","","折扣券列表");
    }

    public void loadExchangeCoupons(final Activity activity){
        requestHelper.fetch(activity,"http://www.app-server.example/app-api/vn1/couponToUser/list","","兑换券列表");
    }

    public void loadCashCoupons(final Activity activity){
        requestHelper.fetch(activity,"http://www.app-server.example/app-api/vn1/couponCashToUser/list","","优惠券列表");
    }
    @Override
    public void showResult(String result, String title, boolean failed) {
        // A title that matches no case falls through the switch, and the view receives nothing,
        // not even error text.
        switch (title){
            case "优惠券列表":
                final CashCouponBean cashCouponBean = new JsonConverter().fromJson(result, CashCouponBean.class);
                // Only an exact success msg builds the list. Any other value takes the failure
                // branch.
                if(cashCouponBean.getMsg().equals("success")){
                    CashListBean cashListBean = new CashListBean();
                    List<CashListBean.DataBean> beans = new ArrayList<>();
                    CashListBean.DataBean bean;
                    // All cc0 entries are added before any cc2 entry, so the list holds every
                    // state-1 coupon followed by every state-2 coupon.
                    if(cashCouponBean.getData().getCc0().size()>0){
                        for (CashCouponBean.DataBean.Cc0Bean c0Bean:cashCouponBean.getData().getCc0()){
                            // Cash coupon rows never receive an id, unlike exchange and discount
                            // rows.
                            bean = new CashListBean.DataBean();
                            // For cc0, state and type are both 1 and stateName is the matching
                            // fixed label. The cc2 loop below uses 2 for both.
                            bean.setState(1);
                            bean.setStateName("未使用");
                            bean.setEndTime(c0Bean.getEndtime());
                            bean.setStartTime(c0Bean.getStarttime());
                            bean.setTitle(c0Bean.getCouponCash().getName());
                            bean.setType(1);
                            // The display text is the currency sign joined to the amount; for
                            // example, amount 20 gives ￥20.
                            bean.setTypeName("￥"+c0Bean.getCouponCash().getAmount());
                            beans.add(bean);
                        }
                    }
                    if(cashCouponBean.getData().getCc2().size()>0){
                        for (CashCouponBean.DataBean.Cc2Bean c2Bean:cashCouponBean.getData().getCc2()){
                            bean = new CashListBean.DataBean();
                            bean.setState(2);
                            bean.setStateName("已使用");
                            bean.setEndTime(c2Bean.getEndtime());
                            bean.setStartTime(c2Bean.getStarttime());
                            bean.setTitle(c2Bean.getCouponCash().getName());
                            bean.setType(2);
                            bean.setTypeName("￥"+c2Bean.getCouponCash().getAmount());
                            beans.add(bean);
                        }
                    }
                    // The list is attached even when both groups are empty, so the view gets an
                    // empty CashListBean rather than an error.
                    cashListBean.setListBeans(beans);
                    getView().showCouponList(cashListBean,title);
                }else{
                    getView().onResult(""+title+"："+cashCouponBean.getMsg());
                }
                break;
            case "兑换券列表":
                final ExchangeBean exchangeBean = new JsonConverter().fromJson(result, ExchangeBean.class);
                if(exchangeBean.getMsg().equals("success")){
                    CashListBean cashListBean = new CashListBean();
                    List<CashListBean.DataBean> beans = new ArrayList<>();
                    CashListBean.DataBean bean;
                    if(exchangeBean.getData().getCc0().size()>0){
                        for (ExchangeBean.DataBean.Cc0Bean c0Bean:exchangeBean.getData().getCc0()){
                            bean = new CashListBean.DataBean();
                            bean.setState(1);
                            // Exchange rows keep the server id so the view can refer to a specific
                            // coupon.
                            bean.setId(c0Bean.getId());
                            bean.setStateName("未使用");
                            bean.setEndTime(c0Bean.getEndtime());
                            bean.setStartTime(c0Bean.getStarttime());
                            bean.setTitle(c0Bean.getCoupon().getName());
                            bean.setType(1);
                            // Shows the coupon's num followed by the day character; for example,
                            // num 7 gives 7天.
                            bean.setTypeName(c0Bean.getCoupon().getNum()+"天");
                            beans.add(bean);
                        }
                    }
                    if(exchangeBean.getData().getCc2().size()>0){
                        for (ExchangeBean.DataBean.Cc2Bean c2Bean:exchangeBean.getData().getCc2()){
                            bean = new CashListBean.DataBean();
                            bean.setState(2);
                            bean.setId(c2Bean.getId());
                            bean.setStateName("已使用");
                            bean.setEndTime(c2Bean.getEndtime());
                            bean.setStartTime(c2Bean.getStarttime());
                            bean.setTitle(c2Bean.getCoupon().getName());
                            bean.setType(2);
                            bean.setTypeName(c2Bean.getCoupon().getNum()+"天");
                            beans.add(bean);
                        }
                    }
                    cashListBean.setListBeans(beans);
                    getView().showCouponList(cashListBean,title);
                }else{
                    getView().onResult(""+title+"："+exchangeBean.getMsg());
                }
                break;
            case "折扣券列表":
                final DiscountBean discountBean = new JsonConverter().fromJson(result, DiscountBean.class);
                if(discountBean.getMsg().equals("success")){
                    CashListBean cashListBean = new CashListBean();
                    List<CashListBean.DataBean> beans = new ArrayList<>();
                    CashListBean.DataBean bean;
                    if(discountBean.getData().size()>0){
                        // Discount entries already carry state, type and their display names. They
                        // are copied as they are, in server order, with no cc0/cc2 split.
                        for (DiscountBean.DataBean dataBean:discountBean.getData()){
                            bean = new CashListBean.DataBean();
                            bean.setId(dataBean.getId());
                            bean.setState(dataBean.getState());
                            bean.setStateName(dataBean.getStateName());
                            bean.setEndTime(dataBean.getEndTime());
                            bean.setStartTime(dataBean.getStartTime());
                            bean.setTitle(dataBean.getTitle());
                            bean.setType(dataBean.getType());
                            bean.setTypeName(dataBean.getTypeName());
                            beans.add(bean);
                        }
                    }
                    cashListBean.setListBeans(beans);
                    getView().showCouponList(cashListBean,title);
                }else{
                    // Same failure format as the other two cases: title, full-width colon, then
                    // the server msg.
                    getView().onResult(""+title+"："+discountBean.getMsg());
                }
                break;
        }
    }

    /**
     * The three callback forwards below reach the view only while one is attached.
     */
    @Override
    public void onComplete() {
        if(getView()!=null) getView().onComplete();
    }

    @Override
    public void onStart2() {
        if(getView()!=null) getView().onStart2();
    }

    @Override
    public void onResult(String msg) {
        if(getView()!=null) getView().onResult(msg);
    }
}
