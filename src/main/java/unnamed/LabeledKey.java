/*
 * Pairs a long key with a String label, both fixed at construction; the label is stored as passed,
 * null included.
 */
package unnamed;

public class LabeledKey {

    private long key;
    private String label;

    public LabeledKey(long key, String label) {
        this.key = key;
        this.label = label;
    }

    public long getKey() {
        return this.key;
    }

    public String getLabel() {
        return this.label;
    }
}
