// Stand-in for androidx.core's ViewCompat statics, only the members this app calls.
package window;

import java.util.WeakHashMap;

public final class ViewHelper {
    public static WeakHashMap<Object, Object> animatorMap;
}
