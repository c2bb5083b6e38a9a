/*
 * View callbacks for each sprint reply: question pages, the answer card, the submission result and
 * the uncertain-mark outcome, plus ResultListener events.
 */
package unnamed;

import com.elvono.navigator.bean.AswerWordBean;
import com.elvono.navigator.bean.SprintPutBean;
import com.elvono.navigator.bean.SprintQuestionBean;

public interface SprintQuestionView extends ResultListener {
    void showQuestions(SprintQuestionBean bean);

    void showAnswerCard(AswerWordBean bean);

    void showSubmitResult(SprintPutBean bean);

    void showUncertainResult(String msg);
}
