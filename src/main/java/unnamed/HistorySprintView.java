/*
 * View callback for the parsed sprint history list, plus shared ResultListener events.
 */
package unnamed;

import com.elvono.navigator.bean.HistorySprintBean;

public interface HistorySprintView extends ResultListener {
    void showHistorySprints(HistorySprintBean bean);
}
