// Stand-in for update-app's ExceptionHandler (com.vector.update_app, not served): told when the
// update check fails.
package unnamed;

public interface ErrorCallback {
    void onError(Exception exception);
}
