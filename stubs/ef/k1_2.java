// Stand-in for gRPC's NameResolver.ConfigOrError (R8 name).
package ef;

public class k1_2 {
}
