/*
 * Holds one boolean fixed at construction and read through getChecked.
 */
package unnamed;

public class ChoiceHolder {
    private boolean checked;

    public ChoiceHolder(boolean checked) {
        this.checked = checked;
    }

    public boolean getChecked() {
        return this.checked;
    }
}
