/*
 * Mutable text holder whose value starts as an empty string rather than null.
 */
package unnamed;

public class TextHolder {

    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
}
