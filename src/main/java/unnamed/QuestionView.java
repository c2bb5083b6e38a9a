/*
 * Callbacks for question screens. Only showQuestions(QuestionBean) must be implemented; the rest
 * have empty defaults, except showError, which forwards its message to onResult.
 */
package unnamed;

import com.elvono.navigator.bean.QuestionBean;
import com.elvono.navigator.bean.QuestionDataBean;
import com.elvono.navigator.bean.QuestionScoreBean;

public interface QuestionView extends ResultListener {
    void showQuestions(QuestionBean bean);

    // The paper screen (QuestionActivity) answers these; the question-bank screens need none.
    default void showQuestions(QuestionDataBean bean) {
    }

    default void showScore(QuestionScoreBean bean) {
    }

    default void showError(String msg) {
        onResult(msg);
    }

    default void showLoading() {
    }

    default void hideLoading() {
    }
}
