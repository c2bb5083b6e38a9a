/*
 * What BrowsePresenter calls on the screen listing browse history.
 */
package unnamed;

import com.elvono.navigator.bean.BrowseBean;

public interface BrowseView {
    void showBrowse(BrowseBean bean);

    void showError(String msg);

    void finishRefresh();

    void onNoData();
}
