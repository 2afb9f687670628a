// Stand-in for gRPC's ClientInterceptor, only the members this app calls.
package rpc;

public interface Interceptor {
}
