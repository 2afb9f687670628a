// Stand-in for gRPC's ConnectivityState.
package channel;

public enum ConnectivityState {
    CONNECTING, READY, TRANSIENT_FAILURE, IDLE, SHUTDOWN
}
