// Stand-in for gRPC's ApplicationThreadDeframerListener (R8 name), only the members this app calls.
package ff;

public class j_2 implements o3_2 {
    public final o3_2 listener;
    public final gf.k_2 executor;

    public j_2(o3_2 listener, gf.k_2 executor) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public void a(Object producer) {
    }
}
