// Stand-in for gRPC's ConnectivityStateInfo, only the members this app calls.
package channel;

public class StateInfo {
    public ConnectivityState state;
}
