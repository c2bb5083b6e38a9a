/*
 * Snapshots QuestionState.catId and questionId into a Record when getRecord is called. Later
 * changes to QuestionState don't alter that Record. save() writes the question id under the key
 * "questionRecord_" plus the category id, and writes nothing when the category id is empty.
 */
package unnamed;

import com.elvono.navigator.MyApplication;

/**
 * Where the user left the paper of a category: the last question shown, kept in preferences.
 */
public class RecordManager {
    private static final RecordManager instance = new RecordManager();

    public static RecordManager getInstance() {
        return instance;
    }

    public Record getRecord() {
        return new Record(QuestionState.catId, QuestionState.questionId);
    }

    public static class Record {
        private final String catId;
        private final String questionId;

        Record(String catId, String questionId) {
            this.catId = catId;
            this.questionId = questionId;
        }

        public void save() {
            if (!CacheUtils.isEmpty(catId)) {
                SharedPrefsUtil.putString(MyApplication.getContext(), "questionRecord_" + catId, questionId);
            }
        }
    }
}
