// Stand-in for Play Core's logger (R8 name), only the members this app calls.
package q2;

import android.util.Log;

public class b_2 {

    private final String tag;

    public b_2(String tag) {
        this.tag = tag;
    }

    public void h(String format, Object[] args) {
        Log.i(tag, String.format(format, args));
    }

    public void f(String message) {
        Log.e(tag, message);
    }
}
