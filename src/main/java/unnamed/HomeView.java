/*
 * Callbacks the home screen implements, one for each kind of reply HomePresenter parses, each
 * taking the bean built from that reply. ResultListener's callbacks carry errors and request
 * progress.
 */
package unnamed;

import com.elvono.navigator.bean.HomeBean;
import com.elvono.navigator.bean.ImageBanner;
import com.elvono.navigator.bean.QuestionBean;
import com.elvono.navigator.bean.RoomBean;
import com.elvono.navigator.bean.ShareBean;
import com.elvono.navigator.bean.TestListBean;

public interface HomeView extends ResultListener {
    void showHome(HomeBean bean);

    void showBanners(ImageBanner bean);

    void showFreeQuestions(QuestionBean bean);

    void showRoom(RoomBean bean);

    void showShare(ShareBean bean);

    void showQuestionOrder(TestListBean bean);
}
