// Stand-in for gRPC's Deframer (R8 name), only the members this app calls.
package ff;

public interface o0_2 {
    void I();

    void T(ef.n_2 decompressor);

    void a(int numMessages);

    void b(int messageSize);

    void close();

    void x(b4_2 data);
}
