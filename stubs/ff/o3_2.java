// Stand-in for gRPC's MessageDeframer.Listener (R8 name), only the members this app calls.
package ff;

public interface o3_2 {
    void a(Object producer);
}
