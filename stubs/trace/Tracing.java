// Stand-in for ExoPlayer's TraceUtil, only the members this app calls.
package trace;

public class Tracing {
    public static void beginSection(String name) {
    }

    public static void endSection() {
    }
}
