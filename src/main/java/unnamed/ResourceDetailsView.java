/*
 * Display side of ResourceDetailsPresenter: details, collect-state changes, errors, an empty
 * result and the end of a refresh.
 */
package unnamed;

import com.elvono.navigator.bean.ResourceDetailBean;

public interface ResourceDetailsView {
    void showDetail(ResourceDetailBean bean);

    /** status: 1 collected, 2 no longer collected. */
    void onCollectChanged(int status);

    void showError(String msg);

    void onNoData();

    void finishRefresh();
}
