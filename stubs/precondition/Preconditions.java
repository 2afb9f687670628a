// Stand-in for Play services' Preconditions, only the members this app calls.
package precondition;

public final class Preconditions {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
