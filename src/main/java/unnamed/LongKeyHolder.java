package unnamed;

/**
 * Holds one long, fixed at construction.
 */
public class LongKeyHolder {

    private long key;

    public LongKeyHolder(long j) {
        this.key = j;
    }

    public long getKey() {
        return this.key;
    }
}
