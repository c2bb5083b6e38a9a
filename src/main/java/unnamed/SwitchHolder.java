/*
 * Holds one boolean fixed at construction; the constructor always overwrites the false
 * initializer.
 */
package unnamed;

public class SwitchHolder {

    private boolean selected = false;

    public SwitchHolder(boolean selected) {
        this.selected = selected;
    }

    public boolean getSelected() {
        return this.selected;
    }
}
