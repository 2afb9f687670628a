// Stand-in for gRPC's LoadBalancer.Subchannel, only the members this app calls.
package channel;

public class Subchannel {
    public AddressGroup addressGroup() {
        return null;
    }

    public void requestConnection() {
    }
}
