// Stand-in for R8-merged static helpers (Guava Preconditions and others), only the members this app calls.
package kotlin.jvm.internal;

import android.os.Build;

import java.util.List;
import java.util.Map;

public class i_2 {
    public static void k(Object reference, String name) {
        if (reference == null) {
            throw new NullPointerException(name);
        }
    }

    public static void v(List<?> list) {
    }

    public static boolean A() {
        return Build.VERSION.SDK_INT >= 26;
    }

    public static boolean s(Map<?, ?> map, Object object) {
        return map == object || object instanceof Map && map.entrySet().equals(((Map<?, ?>) object).entrySet());
    }

    public static void G(String message) {
    }

    public static void c(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void d(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void o(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static int j(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " size " + size);
        }
        return index;
    }
}
