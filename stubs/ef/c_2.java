// Stand-in for gRPC's Attributes (R8 name), only the members this app calls.
package ef;

public final class c_2 {
    public static final c_2 b = new c_2();
}
