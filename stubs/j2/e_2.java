// Stand-in for a merged R8 Runnable (here gRPC ApplicationThreadDeframer's request task), only the members this app calls.
package j2;

public class e_2 implements Runnable {
    public final int value;
    public final int kind;
    public final Object owner;

    public e_2(int value, int kind, Object owner) {
        this.value = value;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
