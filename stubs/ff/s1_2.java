// Stand-in for a merged R8 Runnable (here gRPC ApplicationThreadDeframer's deframe task), only the members this app calls.
package ff;

public class s1_2 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object data;

    public s1_2(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
    }
}
