// Stand-in for merged library helpers (gRPC-OkHttp frame logger direction, core-ktx bundleOf), only the members this app calls.
package util;

import android.os.Bundle;

public class BundleUtils {
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static String directionLabel(int direction) {
        return direction == 0 ? "INBOUND" : "OUTBOUND";
    }
}
