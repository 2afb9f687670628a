// Stand-in for gRPC's Status (R8 name).
package ef;

public class v1_2 {
}
