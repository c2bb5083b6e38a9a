package unnamed;

import com.elvono.navigator.bean.MockStrategyBean;

/**
 * The mock exam's start screen (MockActivity).
 */
public interface MockView {
    void showStrategy(MockStrategyBean bean);

    void showError(String msg);

    void onNoData();

    void finishRefresh();
}
