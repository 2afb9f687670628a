// Stand-in for ExoPlayer's ExtractorsFactory (R8 name), only the members this app calls.
package r5;

import android.net.Uri;

import java.util.Map;

public interface o_2 {
    l_2[] a(Uri uri, Map<?, ?> responseHeaders);
}
