// Stand-in for gRPC's Channel, only the members this app calls.
package rpc;

public abstract class Channel {
}
