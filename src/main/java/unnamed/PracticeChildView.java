package unnamed;

import com.elvono.navigator.bean.ChapterBean;

/**
 * The chapters of one course (PracticeChildActivity).
 */
public interface PracticeChildView {
    void onChaptersLoaded(ChapterBean bean);

    void onError(String msg);

    void showLoading();

    void hideLoading();
}
