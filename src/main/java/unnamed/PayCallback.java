/*
 * Adds to ResultListener one hook per payment order bean: WxPayBean, AliPayBean or CashOrderBean.
 */
package unnamed;

import com.elvono.navigator.bean.AliPayBean;
import com.elvono.navigator.bean.CashOrderBean;
import com.elvono.navigator.bean.WxPayBean;

public interface PayCallback extends ResultListener {
    void onWxPay(WxPayBean wxOrderBean);

    void onAliPay(AliPayBean aliPayBean);

    void onCashOrder(CashOrderBean cashOrderBean);
}
