// Stand-in for update-app's HttpManager interface (com.vector.update_app, not served): the HTTP
// calls the update check makes, answered through StringCallback and FileCallback.
package unnamed;

import java.io.File;
import java.util.Map;

public interface NetworkCallbackApi {

    void asyncGet(String url, Map<String, String> param, StringCallback callback);

    void asyncPost(String url, Map<String, String> param, StringCallback callback);

    void download(String url, String dir, String fileName, FileCallback callback);

    interface StringCallback {
        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {
        void onProgress(float progress, long totalSize);

        void onBefore();

        void onResponse(File file);

        void onError(String error);
    }
}
