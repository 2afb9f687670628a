// Stand-in for Kotlin's PlatformImplementations, only the members this app calls.
package platform;

public class PlatformSupport {
    public static final PlatformSupport INSTANCE = new PlatformSupport();

    public void addSuppressed(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
