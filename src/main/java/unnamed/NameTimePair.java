/*
 * Pairs a name with a long time value, both set once in the constructor and only read afterward.
 */
package unnamed;

public class NameTimePair {
    private String name;
    private long time;

    public NameTimePair(String name, long time) {
        this.name = name;
        this.time = time;
    }

    public String getName() {
        return this.name;
    }

    public long getTime() {
        return this.time;
    }
}
