// Stand-in for gRPC's SquelchLateMessagesAvailableDeframerListener (R8 name), only the members this app calls.
package ff;

public class h5_2 implements o3_2 {
    public final gf.k_2 delegate;

    public h5_2(gf.k_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(Object producer) {
    }
}
