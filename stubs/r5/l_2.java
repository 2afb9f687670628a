// Stand-in for ExoPlayer's Extractor (R8 name), only the members this app calls.
package r5;

import java.io.IOException;

public interface l_2 {
    boolean c(m_2 input) throws IOException;

    void f(n_2 output);
}
