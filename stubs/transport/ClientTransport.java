// Stand-in for gRPC-OkHttp's OkHttpClientTransport (its name is used as a logger name).
package transport;

public class ClientTransport {
}
