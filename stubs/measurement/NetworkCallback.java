// Stand-in for Play services measurement's network callback.
package measurement;

import java.util.Map;

public interface NetworkCallback {
    void onResponse(String url, int status, Throwable error, byte[] body, Map<?, ?> headers);
}
