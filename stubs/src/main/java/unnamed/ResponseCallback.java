// Stand-in for OkGo's callback base (not served): converts the response, then reports on the main
// thread.
package unnamed;

public abstract class ResponseCallback<T> {

    public abstract T convertResponse(okhttp3.Response response) throws Exception;

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(HttpResponse<T> response);

    public void onError(HttpResponse<T> response) {
    }

    public void onProgress(Progress progress) {
    }

    public void onFinish() {
    }
}
