// Stand-in for OkGo's string converter (not served): the response body as text.
package unnamed;

import java.io.IOException;

public class ResponseConverter {

    public String convertResponse(okhttp3.Response response) throws IOException {
        return response.body() == null ? null : response.body().string();
    }
}
