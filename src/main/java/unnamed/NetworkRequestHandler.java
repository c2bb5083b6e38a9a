/*
 * Adapts the app's NetworkCallbackApi to HttpClient: each method builds a GET or POST request,
 * executes it asynchronously, and relays the library's success, error, start and progress events
 * to the caller's callback. Failures reach the caller only as the same fixed error text, never the
 * response or the exception.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkRequestHandler implements NetworkCallbackApi {

    /**
     * The cast is needed because params returns a general request type; the query map is attached
     * before execute starts the call.
     */
    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> param, @NonNull StringCallback callback) {
        ((GetRequest) HttpClient.get(url).params(param)).execute(new StringResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                callback.onResponse(response.body());
            }

            @Override
            public void onError(HttpResponse<String> response) {
                // The base onError runs first so the library's own error handling still happens
                // before the caller is told.
                super.onError(response);
                callback.onError("异常");
            }
        });
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> param, @NonNull StringCallback callback) {
        // The body sent is a JSON object holding the appName field, serialized to a string for
        // upJson.
        JSONObject object = new JSONObject();
        try {
            object.put("appName", "android");
            ((PostRequest) HttpClient.post(url).upJson(object.toString()))
                    .execute(new StringResponseCallback() {
                        @Override
                        public void onSuccess(HttpResponse<String> response) {
                            callback.onResponse(response.body());
                        }

                        @Override
                        public void onError(HttpResponse<String> response) {
                            super.onError(response);
                            callback.onError("异常");
                        }
                    });
        } catch (JSONException e) {
            // A JSON failure goes through the same error callback, so the caller sees one failure
            // path for both request and body errors.
            e.printStackTrace();
            callback.onError("异常");
        }

    }

    @Override
    public void download(@NonNull String url, @NonNull String dir, @NonNull String fileName, @NonNull FileCallback callback) {
        // The download callback is given the target directory and file name, and onSuccess hands
        // the resulting File to the caller.
        HttpClient.get(url).execute(new FileDownloadCallback(dir, fileName) {
            @Override
            public void onSuccess(HttpResponse<File> response) {
                callback.onResponse(response.body());
            }

            @Override
            public void onStart(Request<File, ? extends Request> request) {
                super.onStart(request);
                // The caller's onBefore is tied to the request start, after the base class has
                // handled it.
                callback.onBefore();
            }

            @Override
            public void onError(HttpResponse<File> response) {
                super.onError(response);
                callback.onError("异常");
            }

            @Override
            public void onProgress(Progress progress) {
                super.onProgress(progress);
                callback.onProgress(progress.fraction, progress.totalSize);
            }
        });
    }

}
