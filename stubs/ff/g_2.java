// Stand-in for a merged R8 Runnable (here gRPC ApplicationThreadDeframer's close tasks), only the members this app calls.
package ff;

public class g_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public g_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
