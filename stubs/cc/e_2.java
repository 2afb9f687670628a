package cc;

// Stand-in for Kotlin's Intrinsics (R8 name), only the members this app calls.
public final class e_2 {

    // Intrinsics.checkNotNullParameter
    public static void l(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
