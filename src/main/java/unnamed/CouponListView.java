/*
 * Screen contract that receives a normalised coupon list together with the request title that
 * produced it.
 */
package unnamed;

import com.elvono.navigator.bean.CashListBean;

public interface CouponListView extends ResultListener {
    void showCouponList(CashListBean cashListBean,String title);
}
