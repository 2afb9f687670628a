// Stand-in for gRPC's MessageDeframer (R8 name), only the members this app calls.
package ff;

public class q3_2 {
    public o3_2 c;
    public int d;
    public boolean s;

    /**
     * Ignored here; gRPC's deframer keeps the decompressor.
     */
    public void T(ef.n_2 decompressor) {
    }
}
