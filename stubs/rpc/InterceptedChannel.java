// Stand-in for gRPC's ClientInterceptors.InterceptorChannel, only the members this app calls.
package rpc;

public class InterceptedChannel extends Channel {
    public final Channel channel;
    public final Interceptor interceptor;

    public InterceptedChannel(Channel channel, Interceptor interceptor) {
        this.channel = channel;
        this.interceptor = interceptor;
    }
}
