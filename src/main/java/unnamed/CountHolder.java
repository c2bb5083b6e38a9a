/*
 * Holds one int count set in the constructor; nothing changes it afterward.
 */
package unnamed;

public class CountHolder {

    private int count;

    public CountHolder(int i) {
        this.count = i;
    }

    public int getCount() {
        return this.count;
    }
}
