// Stand-in for OkGo's logging interceptor (not served): logs each request and response at the
// chosen detail, through java.util.logging under the given tag.
package unnamed;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {

    /**
     * OkGo's BASIC level is missing; NONE skips logging altogether.
     */
    public enum Level { NONE, HEADERS, BODY }

    private final Logger logger;
    private Level level = Level.NONE;
    private java.util.logging.Level logLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public void setLogLevel(java.util.logging.Level logLevel) {
        this.logLevel = logLevel;
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        StringBuilder log = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (level.compareTo(Level.HEADERS) >= 0) {
            log.append('\n').append(request.headers());
        }
        if (level == Level.BODY && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            log.append('\n').append(buffer.readUtf8());
        }
        logger.log(logLevel, log.toString());
        okhttp3.Response response = chain.proceed(request);
        log = new StringBuilder("<-- ").append(response.code()).append(' ').append(response.request().url());
        if (level.compareTo(Level.HEADERS) >= 0) {
            log.append('\n').append(response.headers());
        }
        // Any body is printed as UTF-8 text, up to 1 MiB for a response, where OkGo's interceptor
        // prints only plain-text bodies.
        if (level == Level.BODY) {
            log.append('\n').append(response.peekBody(1024 * 1024).string());
        }
        logger.log(logLevel, log.toString());
        return response;
    }
}
