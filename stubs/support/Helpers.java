// Stand-in for R8-merged helpers (Kotlin's mapCapacity, RxJava's onError), only the members this app calls.
package support;

public class Helpers {

    public static int mapCapacity(int expectedSize) {
        return expectedSize < 3 ? expectedSize + 1 : expectedSize + expectedSize / 3;
    }

    /**
     * Error ignored, unlike RxJava.
     */
    public static void onError(Throwable error) {
    }
}
