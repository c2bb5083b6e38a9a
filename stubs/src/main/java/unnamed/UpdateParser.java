// Stand-in for update-app's UpdateCallback (com.vector.update_app, not served): parses the server's
// answer and is told how the check went.
package unnamed;

public abstract class UpdateParser {

    protected abstract UpdateInfo parseJson(String response);

    protected abstract void onNewVersion(UpdateInfo updateInfo, UpdateRequest updateRequest);

    public void onNoUpdate(String error) {
    }

    public void onStart() {
    }

    public void onFinish() {
    }
}
