/*
 * View callbacks for wallet data and money data, plus the shared ResultListener events.
 */
package unnamed;

import com.elvono.navigator.bean.MoneyBean;
import com.elvono.navigator.bean.MyWalletBean;

public interface WalletView extends ResultListener {
    //获取我的钱包数据
    void showWallet(MyWalletBean bean);
    void showMoney(MoneyBean bean);
}
