/*
 * Pairs a long key with an int count, both set once by the constructor and exposed read-only.
 */
package unnamed;

public class KeyCountPair {

    private long key = 0L;
    private int count;

    public KeyCountPair(long key, int count) {
        this.key = key;
        this.count = count;
    }

    public long getKey() {
        return this.key;
    }

    public int getCount() {
        return this.count;
    }
}
