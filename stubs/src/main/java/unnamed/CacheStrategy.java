// Stand-in for OkGo's cache modes (not served).
package unnamed;

public enum CacheStrategy {
    NO_CACHE, REQUEST_FAILED_READ_CACHE, FIRST_CACHE_THEN_REQUEST
}
