// Stand-in for Play services measurement's network response handler, only the members this app calls.
package measurement;

import java.util.Map;

public class NetworkRequestHandler {
    public void handleResponse(String url, int status, Throwable error, byte[] body, Map<?, ?> headers) {
    }
}
