/*
 * Mutable int holder that starts at 0 and changes only through setValue.
 */
package unnamed;

public class ValueHolder {

    private int value = 0;

    public int getValue() {
        return this.value;
    }

    public void setValue(int i) {
        this.value = i;
    }
}
