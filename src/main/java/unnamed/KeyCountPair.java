package unnamed;

/**
 * The constructor always overwrites the key initializer. Both values are fixed.
 */
public class KeyCountPair {

    private long key = 0L;
    private int count;

    public KeyCountPair(long j, int i) {
        this.key = j;
        this.count = i;
    }

    public long getKey() {
        return this.key;
    }

    public int getCount() {
        return this.count;
    }
}
