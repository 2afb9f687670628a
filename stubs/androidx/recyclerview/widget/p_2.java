// Stand-in for gRPC-OkHttp's framed Settings (R8 name), only the members this app calls.
package androidx.recyclerview.widget;

public class p_2 {
    public final int[] d = new int[10];
    private int set;

    /**
     * Always false here, since nothing sets bits, unlike gRPC's Settings.
     */
    public boolean c(int id) {
        return (set & (1 << id)) != 0;
    }
}
