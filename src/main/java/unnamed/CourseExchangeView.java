/*
 * Screen side of CourseExchangePresenter: loading indicator, toast text and the exchange result.
 */
package unnamed;

import com.elvono.navigator.bean.OutBean;

public interface CourseExchangeView {
    void showLoading();

    void hideLoading();

    void showToast3(String message);

    void onOutBean(OutBean outBean);
}
