// Stand-in for OkGo's response model (not served): the converted body, and whether it came from
// the cache.
package unnamed;

public class HttpResponse<T> {

    private final T body;
    private final boolean fromCache;

    public HttpResponse(T body, boolean fromCache) {
        this.body = body;
        this.fromCache = fromCache;
    }

    public T body() {
        return body;
    }

    public boolean isFromCache() {
        return fromCache;
    }
}
