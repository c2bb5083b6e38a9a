/*
 * View callback that receives a parsed chapter test, plus the shared ResultListener events.
 */
package unnamed;

import com.elvono.navigator.bean.TestBean;

public interface ChapterTestView extends ResultListener {
    void showTest(TestBean bean);
}
