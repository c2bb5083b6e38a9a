package unnamed;

/**
 * Holds a long key and a label, both fixed at construction.
 */
public class LabeledKey {

    private long key;
    private String label;

    public LabeledKey(long j, String str) {
        this.key = j;
        this.label = str;
    }

    public long getKey() {
        return this.key;
    }

    public String getLabel() {
        return this.label;
    }
}
