// Stand-in for gRPC's RoundRobinLoadBalancer, only the members this app calls.
package balancer;

import channel.AddressGroup;
import channel.Subchannel;

import java.util.HashMap;
import java.util.Map;

public class Balancer {
    public final Map<AddressGroup, Subchannel> subchannels = new HashMap<>();
    public final Helper helper = new Helper();

    public static Ref stateRef(Subchannel subchannel) {
        // A fresh Ref on each call, whereas gRPC returns the one stored on the subchannel.
        return new Ref();
    }

    public void updateState() {
    }

    public static class Helper {
        public void refreshNameResolution() {
        }
    }

    public static class Ref {
        public Object value;
    }
}
