// Stand-in for OkRx2's ObservableResponse adapter (not served): what Request.adapt takes to give
// the request as an Observable of responses.
package unnamed;

public class RequestInterceptor {
}
