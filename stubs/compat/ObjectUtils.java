// Stand-in for androidx.core's ObjectsCompat, only the members this app calls.
package compat;

import java.util.Objects;

public final class ObjectUtils {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
