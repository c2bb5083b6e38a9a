package unnamed;

import com.elvono.navigator.bean.MessageBean;

/**
 * Shows the message list, its load start and finish, and load errors.
 */
public interface MessageView {
    void showMessages(MessageBean bean);

    void onLoadError(String msg);

    void onLoadStart();

    void onLoadFinish();
}
