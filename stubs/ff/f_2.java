// Stand-in for gRPC's buffer-closing Closeable (R8 name), only the members this app calls.
package ff;

import java.io.Closeable;

public class f_2 implements Closeable {
    public final b4_2 buffer;

    public f_2(b4_2 buffer) {
        this.buffer = buffer;
    }

    @Override
    public void close() {
    }
}
