// Stand-in for a library enum (R8 name; keys of an enum-keyed memo), only the members this app calls.
package af;

public enum h_2 {
    ;

    public boolean c() {
        return false;
    }
}
