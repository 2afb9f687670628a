// Stand-in for gRPC's LoadBalancer.SubchannelStateListener.
package channel;

public interface StateListener {
    void onStateChange(StateInfo state);
}
