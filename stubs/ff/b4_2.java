// Stand-in for gRPC's ReadableBuffer (R8 name).
package ff;

public interface b4_2 {
}
