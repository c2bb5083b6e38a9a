/*
 * Display side of resource lists. ResourcePresenter calls every method here except
 * onSimpleSuccess.
 */
package unnamed;

import com.elvono.navigator.bean.ResourceBean;
import com.elvono.navigator.bean.ResourceSimpleBean;

public interface ResourceView {
    void onSimpleSuccess(ResourceSimpleBean response);

    void onListLoaded(ResourceBean response);

    void onNoData();

    void showError(String message);

    void onRefreshFinished();
}
