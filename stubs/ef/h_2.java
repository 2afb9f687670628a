// Stand-in for gRPC's Metadata (R8 name).
package ef;

public class h_2 {
}
