// Stand-in for a merged R8 helper (here Preconditions / Assertions), only the members this app calls.
package q2;

public final class c_2 {
    public static Object n(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void o(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
