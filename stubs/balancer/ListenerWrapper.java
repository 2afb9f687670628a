// Stand-in for gRPC's OutlierDetectionSubchannel, only the members this app calls.
package balancer;

import channel.StateInfo;

public class ListenerWrapper {
    public StateInfo lastState;
    public boolean muted;
}
