package unnamed;

import com.elvono.navigator.bean.QuestionBean;

public interface QuestionView extends ResultListener {
    void showQuestions(QuestionBean bean);
}
