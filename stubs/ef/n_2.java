// Stand-in for gRPC's Decompressor (R8 name).
package ef;

public interface n_2 {
}
