package unnamed;

import com.elvono.navigator.bean.ResourceFileBean;

/**
 * Receives the resource file list and its refresh, empty and error states from a presenter.
 */
public interface FileView {
    void onFileListLoaded(ResourceFileBean response);

    void onRefreshFinished();

    void onNoData();

    void showError(String message);
}
