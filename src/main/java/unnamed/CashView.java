/*
 * Screen side of CashPresenter: the coupon list, tagged pricing or order replies, the two loading
 * hooks and toast text.
 */
package unnamed;

import com.elvono.navigator.bean.CashListBean;
import com.elvono.navigator.bean.CashUseBean;

public interface CashView {
    void onCashListLoaded(CashListBean cashListBean, boolean isLoadMore);

    void onCashUseResult(CashUseBean cashUseBean, String tag);

    void onCashLoadStart();

    void onCashLoadEnd();

    void showToast2(String s);
}
