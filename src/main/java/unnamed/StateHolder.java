package unnamed;

/**
 * Holds one boolean, fixed at construction with no setter.
 */
public class StateHolder {
    private boolean active;

    public StateHolder(boolean z) {
        this.active = z;
    }

    public boolean getActive() {
        return this.active;
    }
}
