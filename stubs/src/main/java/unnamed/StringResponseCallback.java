// Stand-in for OkGo's StringCallback (not served).
package unnamed;

public abstract class StringResponseCallback extends ResponseCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Exception {
        return new ResponseConverter().convertResponse(response);
    }
}
