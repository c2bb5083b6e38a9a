package unnamed;

import com.elvono.navigator.bean.BuyMoneyBean;
import com.elvono.navigator.bean.MealBean;

/**
 * Receives the course list, a BuyMoneyBean, loading state and errors.
 */
public interface MealView {
    void onCoursesLoaded(MealBean data);

    void onBuyMoneyLoaded(BuyMoneyBean data);

    void showLoading();

    void hideLoading();

    void showError(String errorMsg);
}
