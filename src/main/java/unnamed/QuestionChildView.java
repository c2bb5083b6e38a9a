package unnamed;

import com.elvono.navigator.bean.QuestionSectionMultipleItem;

import java.util.List;

/**
 * The sub-question page of QuestionActivity: its notes and the results of note actions.
 */
public interface QuestionChildView {
    void onNotesLoaded(String typeFrom, List<QuestionSectionMultipleItem> notes, int maxPage);

    void onNoteAction(String actionType);

    void onLoadStart();

    void onLoadError(String message);

    void onLoadFinish();
}
