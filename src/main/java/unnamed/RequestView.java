/*
 * Receives a reply body, the tag of its request and its cache flag.
 */
package unnamed;

public interface RequestView extends ResultListener {

    void showResult(final String response, String tag, boolean status);
}
