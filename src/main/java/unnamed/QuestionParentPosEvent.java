package unnamed;

/**
 * Asks the paper to show the question at this (one-based) position and, in it, the selected child.
 */
public class QuestionParentPosEvent {
    private final int position;
    private final int selectedOption;

    public QuestionParentPosEvent(int position, int selectedOption) {
        this.position = position;
        this.selectedOption = selectedOption;
    }

    public int getPosition() {
        return position;
    }

    public int getSelectedOption() {
        return selectedOption;
    }
}
