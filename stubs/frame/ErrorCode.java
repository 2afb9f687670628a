// Stand-in for gRPC-OkHttp's framed ErrorCode.
package frame;

public class ErrorCode {
}
