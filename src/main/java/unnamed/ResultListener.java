/*
 * Callback interface with start, completion and string-result notifications.
 */
package unnamed;

public interface ResultListener {

    void onStart2();

    void onComplete();

    void onResult(String  data);
}
