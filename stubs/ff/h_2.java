// Stand-in for gRPC's CloseableInitializingMessageProducer (R8 name), only the members this app calls.
package ff;

import java.io.Closeable;

public class h_2 {
    public final Object owner;
    public final Runnable runnable;
    public final Closeable closeable;

    public h_2(Object owner, Runnable runnable, Closeable closeable) {
        this.owner = owner;
        this.runnable = runnable;
        this.closeable = closeable;
    }
}
