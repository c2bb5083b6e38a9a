package unnamed;

/**
 * Asks the shown question to show its child at this (one-based) position.
 */
public class QuestionSelectEvent {
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
