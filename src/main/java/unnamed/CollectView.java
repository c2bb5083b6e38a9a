/*
 * Screen side of CollectPresenter: resources, error text, end of refresh and the empty case.
 */
package unnamed;

import com.elvono.navigator.bean.ResourceBean;

public interface CollectView {
    void showResources(ResourceBean bean);

    void showError(String msg);

    void finishRefresh();

    void onNoData();
}
