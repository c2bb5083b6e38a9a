/*
 * Receives register-detail, amount-detail and property results plus loading and error signals.
 * RegisterDetailsPresenter calls only the register-detail, loading and error methods.
 */
package unnamed;

import com.elvono.navigator.bean.AmountDetailsBean;
import com.elvono.navigator.bean.PropertyBean;
import com.elvono.navigator.bean.RegisterDetailsBean;

public interface RegisterDetailsView {
    void onRegisterDetailsLoaded(RegisterDetailsBean bean);

    void onAmountDetailsLoaded(AmountDetailsBean amountDetailsBean);

    void onPropertyLoaded(PropertyBean propertyBean);

    void showLoading();

    void hideLoading();

    void onError(String s);
}
