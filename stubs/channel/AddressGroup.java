// Stand-in for gRPC's EquivalentAddressGroup, only the members this app calls.
package channel;

import java.util.List;

public class AddressGroup {
    public final List<?> addresses;
    public final Attributes attributes;

    public AddressGroup(List<?> addresses, Attributes attributes) {
        this.addresses = addresses;
        this.attributes = attributes;
    }
}
