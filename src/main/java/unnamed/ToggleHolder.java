/*
 * Holds one boolean fixed at construction; the constructor always overwrites the false
 * initializer.
 */
package unnamed;

public class ToggleHolder {


    private boolean enabled = false;

    public ToggleHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return this.enabled;
    }
}
