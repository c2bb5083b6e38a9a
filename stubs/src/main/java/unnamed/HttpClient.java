// Stand-in for OkGo (com.lzy.okgo, not served): the app's HTTP client on OkHttp.
// The one setting: when the system property "app.server" is set (e.g. http://127.0.0.1:8080),
// every request for one of the app's API hosts goes to that server instead, path unchanged.
package unnamed;

import android.app.Application;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class HttpClient {

    static final List<String> API_HOSTS = Arrays.asList("www.api-server.example", "www.app-server.example",
            "www.app.example", "www.service.example", "www.service-host.example", "www.share-service.example",
            "www.exam.example", "www.exam-host.example", "www.exam-service.example", "api.app.example",
            "api.example", "www.sample-host.example");

    private static final HttpClient INSTANCE = new HttpClient();

    private Application context;
    private OkHttpClient okHttpClient;
    private int retryCount;

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public HttpClient init(Application app) {
        context = app;
        return this;
    }

    public Application getContext() {
        return context;
    }

    public HttpClient setOkHttpClient(OkHttpClient client) {
        okHttpClient = client.newBuilder().addInterceptor(new ServerRedirect()).build();
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            setOkHttpClient(new OkHttpClient());
        }
        return okHttpClient;
    }

    public HttpClient setRetryCount(int count) {
        retryCount = count;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /** The url with its scheme, host and port taken from "app.server" when that is set. */
    public static String serverUrl(String url) {
        String server = System.getProperty("app.server");
        HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        HttpUrl parsed = HttpUrl.parse(url);
        if (target == null || parsed == null) {
            return url;
        }
        return parsed.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    /** Sends the API hosts to the server named by "app.server", read at each request. */
    static class ServerRedirect implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            okhttp3.Request request = chain.request();
            String server = System.getProperty("app.server");
            HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
            if (target != null && API_HOSTS.contains(request.url().host())) {
                HttpUrl url = request.url().newBuilder()
                        .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    }
}
