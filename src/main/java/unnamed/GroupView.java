package unnamed;

import com.elvono.navigator.bean.QQGroupBean;

/**
 * Shows a contact list, a loading indicator and messages for GroupPresenter.
 */
public interface GroupView {
    void showGroupList(QQGroupBean group);

    void showLoading();

    void hideLoading();

    void showMessage(String message);
}
