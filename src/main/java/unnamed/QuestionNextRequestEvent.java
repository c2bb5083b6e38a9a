package unnamed;

/**
 * Posted when a child question is done: its (one-based) position and its parent question.
 */
public class QuestionNextRequestEvent {
    private final int position;
    private final String qid;

    public QuestionNextRequestEvent(int position, String qid) {
        this.position = position;
        this.qid = qid;
    }

    public int getPosition() {
        return position;
    }

    public String getQid() {
        return qid;
    }
}
