// Stand-in for an unidentified library InputStream enumerator.
package streams;

import java.io.InputStream;

public interface StreamSource {
    InputStream next();
}
