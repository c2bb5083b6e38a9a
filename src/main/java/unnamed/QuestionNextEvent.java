package unnamed;

/**
 * Asks the paper to show the question at this (zero-based) position.
 */
public class QuestionNextEvent {
    private final int position;

    public QuestionNextEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
