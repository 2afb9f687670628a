// Stand-in for Guava's AbstractFuture, only the members this app calls.
package futures;

public class BaseFuture {
    public static final AtomicHelper atomicHelper = new AtomicHelper();

    Object value;

    /**
     * Does nothing here, unlike Guava, which runs listeners.
     */
    public static void complete(BaseFuture future) {
    }

    public static class AtomicHelper {
        public synchronized boolean casValue(BaseFuture future, Object expect, Object update) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }
}
