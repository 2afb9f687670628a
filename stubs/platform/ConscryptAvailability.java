// Stand-in for OkHttp's ConscryptPlatform support check, only the members this app calls.
package platform;

public class ConscryptAvailability {

    /**
     * Always false; OkHttp checks for Conscrypt.
     */
    public static boolean isAvailable() {
        return false;
    }
}
