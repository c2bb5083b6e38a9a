/*
 * Wraps a single long key set by the constructor, with no way to change it.
 */
package unnamed;

public class LongKeyHolder {

    private long key;

    public LongKeyHolder(long key) {
        this.key = key;
    }

    public long getKey() {
        return this.key;
    }
}
