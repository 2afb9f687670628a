// Stand-in for gRPC-OkHttp's Headers.Builder, only the members this app calls.
package headers;

import java.util.ArrayList;
import java.util.List;

public class HeadersBuilder {
    public final List<String> namesAndValues = new ArrayList<>();

    public HeadersBuilder(int kind) {
    }
}
