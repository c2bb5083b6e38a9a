// Stand-in for OkGo's request base (not served): headers, parameters, cache mode, and the two ways
// to run a request (a callback, or an Observable of responses).
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import okhttp3.Call;

public abstract class Request<T, R extends Request> {

    /** Bodies kept for the cache modes, by cache key (the URL unless one is set). */
    private static final Map<String, String> CACHE = new ConcurrentHashMap<>();

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private final okhttp3.Headers.Builder headers = new okhttp3.Headers.Builder();
    private CacheStrategy cacheMode = CacheStrategy.NO_CACHE;
    private String cacheKey;
    private ResponseConverter converter = new ResponseConverter();

    protected Request(String url) {
        this.url = url;
    }

    abstract okhttp3.Request.Builder build();

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R headers(String key, String value) {
        if (value != null) {
            headers.set(key, value);
        }
        return self();
    }

    public R params(Map<String, String> map) {
        params.putAll(map);
        return self();
    }

    public R cacheMode(CacheStrategy mode) {
        cacheMode = mode;
        return self();
    }

    public R cacheKey(String key) {
        cacheKey = key;
        return self();
    }

    public R converter(ResponseConverter converter) {
        this.converter = converter;
        return self();
    }

    private String key() {
        return cacheKey != null ? cacheKey : url;
    }

    /** Runs the call, retrying a timed-out one as often as HttpClient allows. 404 and 5xx fail. */
    okhttp3.Response call() throws IOException {
        okhttp3.Request request = build().headers(headers.build()).build();
        int tries = 0;
        while (true) {
            Call call = HttpClient.getInstance().getOkHttpClient().newCall(request);
            try {
                okhttp3.Response response = call.execute();
                if (response.code() == 404 || response.code() >= 500) {
                    response.close();
                    throw new IOException("HTTP " + response.code());
                }
                return response;
            } catch (SocketTimeoutException e) {
                if (tries++ >= HttpClient.getInstance().getRetryCount()) {
                    throw e;
                }
            }
        }
    }

    /** The request as an Observable: the body as text, after the cached one where the mode asks. */
    public Observable<HttpResponse<String>> adapt(RequestInterceptor adapter) {
        Observable<HttpResponse<String>> network = Observable.fromCallable(new Callable<HttpResponse<String>>() {
            @Override
            public HttpResponse<String> call() throws Exception {
                String cached = CACHE.get(key());
                try (okhttp3.Response response = Request.this.call()) {
                    String body = converter.convertResponse(response);
                    if (cacheMode != CacheStrategy.NO_CACHE) {
                        CACHE.put(key(), body);
                    }
                    return new HttpResponse<>(body, false);
                } catch (IOException e) {
                    if (cacheMode == CacheStrategy.REQUEST_FAILED_READ_CACHE && cached != null) {
                        return new HttpResponse<>(cached, true);
                    }
                    throw e;
                }
            }
        });
        String cached = CACHE.get(key());
        if (cacheMode == CacheStrategy.FIRST_CACHE_THEN_REQUEST && cached != null) {
            return Observable.just(new HttpResponse<>(cached, true)).concatWith(network);
        }
        return network;
    }

    /** Runs the request on a background thread and reports to the callback on the main thread. */
    @SuppressWarnings("unchecked")
    public void execute(final ResponseCallback callback) {
        // This stub's callback path reads and writes no cache whatever the cache mode, unlike
        // OkGo, whose execute follows the cache mode.
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onStart(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpResponse result;
                boolean ok;
                try (okhttp3.Response response = call()) {
                    result = new HttpResponse<>(callback.convertResponse(response), false);
                    ok = true;
                } catch (Exception e) {
                    result = new HttpResponse<>(null, false);
                    ok = false;
                }
                final HttpResponse delivered = result;
                final boolean success = ok;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            callback.onSuccess(delivered);
                        } else {
                            callback.onError(delivered);
                        }
                        callback.onFinish();
                    }
                });
            }
        }).start();
    }
}
