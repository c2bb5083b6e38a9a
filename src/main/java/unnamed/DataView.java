/*
 * Screen side of DataPresenter: assets, amount details, register details, loading state, errors
 * and reload.
 */
package unnamed;

import com.elvono.navigator.bean.AmountDetailsBean;
import com.elvono.navigator.bean.PropertyBean;
import com.elvono.navigator.bean.RegisterDetailsBean;

public interface DataView {
    void showProperty(PropertyBean propertyBean);

    void showAmountDetails(AmountDetailsBean amountDetailsBean);

    void showRegisterDetails(RegisterDetailsBean registerDetailsBean);

    void showLoading();

    void hideLoading();

    void showError(String error);

    //重新加载
    void refresh();
}
