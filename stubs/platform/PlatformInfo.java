// Stand-in for OkHttp's BouncyCastlePlatform support check, only the members this app calls.
package platform;

public class PlatformInfo {
    public static final PlatformInfo instance = new PlatformInfo();

    /**
     * Always false; OkHttp checks for BouncyCastle.
     */
    public boolean isInstalled() {
        return false;
    }
}
