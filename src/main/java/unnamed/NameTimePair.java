package unnamed;

/**
 * Holds a name and a long time, both fixed at construction.
 */
public class NameTimePair {
    private String name;
    private long time;

    public NameTimePair(String str, long j) {
        this.name = str;
        this.time = j;
    }

    public String getName() {
        return this.name;
    }

    public long getTime() {
        return this.time;
    }
}
