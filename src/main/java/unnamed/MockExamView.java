/*
 * View callbacks for the mock exam overview and its question set, plus ResultListener events.
 */
package unnamed;

import com.elvono.navigator.bean.MoniBean;
import com.elvono.navigator.bean.MoniTestBean;

public interface MockExamView extends ResultListener {
    void showMockExam(MoniBean bean);
    void showMockTest(MoniTestBean bean);
}
