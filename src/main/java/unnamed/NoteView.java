/*
 * Callback a notes screen implements to receive the parsed NoteBean, plus the ResultListener
 * callbacks.
 */
package unnamed;

import com.elvono.navigator.bean.NoteBean;

public interface NoteView extends ResultListener {
    void showNotes(NoteBean bean);
}
