/*
 * View contract for displaying the list of share records.
 */
package unnamed;

import com.elvono.navigator.bean.ShareRecodeBean;

public interface ShareRecordView extends ResultListener {
    void showShareRecords(ShareRecodeBean shareRecodeBean);
}
