/*
 * Screen side of CourseBuyPresenter: meals, computed price, end of refresh, error text and cancel.
 */
package unnamed;

import com.elvono.navigator.bean.BuyMoneyBean;
import com.elvono.navigator.bean.MealBean;

public interface CourseBuyView {
    void showMealData(MealBean bean);

    void showMoney(BuyMoneyBean bean);

    void finishRefresh();

    void showError(String mess);

    void onCancel();
}
