package unnamed;

/**
 * Holds one boolean, fixed at construction with no setter.
 */
public class ChoiceHolder {
    private boolean checked;

    public ChoiceHolder(boolean z) {
        this.checked = z;
    }

    public boolean getChecked() {
        return this.checked;
    }
}
