// Stand-in for Firebase Messaging's ImageDownload (R8 name), only the members this app calls.
package cc;

import java.io.Closeable;
import java.net.URL;

public class o_2 implements Closeable {
    public final URL url;
    public Object d;
    public Object e;

    public o_2(URL url) {
        this.url = url;
    }

    @Override
    public void close() {
    }
}
