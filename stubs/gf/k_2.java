// Stand-in for a gRPC deframer listener / transport executor (R8 name).
package gf;

public class k_2 {
}
