// Stand-in for gRPC's NameResolver.ResolutionResult (R8 name), only the members this app calls.
package ef;

import java.util.List;

public final class l1_2 {
    public final List<?> a;
    public final c_2 b;
    public final k1_2 c;

    public l1_2(List<?> addresses, c_2 attributes, k1_2 serviceConfig) {
        this.a = addresses;
        this.b = attributes;
        this.c = serviceConfig;
    }
}
