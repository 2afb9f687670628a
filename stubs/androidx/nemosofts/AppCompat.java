// Stand-in for the nemosofts helper library's AppCompat, only the members this app calls.
package androidx.nemosofts;

public final class AppCompat {

    public static int COMPAT() {
        return 0;
    }
}
