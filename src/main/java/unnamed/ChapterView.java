/*
 * View callback for a parsed chapter tree, plus the shared ResultListener events.
 */
package unnamed;

import com.elvono.navigator.bean.ChapterBean;

public interface ChapterView extends ResultListener {
    void showChapters(ChapterBean bean);
}
