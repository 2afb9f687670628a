// Stand-in for gRPC's LoadBalancer.ResolvedAddresses (R8 name), only the members this app calls.
package ef;

import java.util.List;

public final class p0_2 {
    public final List<?> a;
    public final c_2 b;
    public final Object c;

    public p0_2(List<?> addresses, c_2 attributes, Object config) {
        this.a = addresses;
        this.b = attributes;
        this.c = config;
    }
}
