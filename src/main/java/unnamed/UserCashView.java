/*
 * Callback a rewards screen implements to receive the parsed UserCashBean, plus ResultListener's
 * callbacks.
 */
package unnamed;

import com.elvono.navigator.bean.UserCashBean;

public interface UserCashView extends ResultListener {
    void showUserCash(UserCashBean userCashBean);
}
