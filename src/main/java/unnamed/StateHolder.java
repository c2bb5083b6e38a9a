/*
 * Holds one boolean, active, fixed when constructed and read by getActive.
 */
package unnamed;

public class StateHolder {
    private boolean active;

    public StateHolder(boolean active) {
        this.active = active;
    }

    public boolean getActive() {
        return this.active;
    }
}
