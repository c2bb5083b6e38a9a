/*
 * View contract for showing the outcome of a feedback submission.
 */
package unnamed;

import com.elvono.navigator.bean.FeedBackBean;

public interface FeedbackView extends ResultListener {
    void showFeedbackResult(FeedBackBean feedBackBean);
}
