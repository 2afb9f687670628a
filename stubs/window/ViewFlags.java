// Stand-in for androidx.core's ViewCompat, only the members this app calls.
package window;

import android.view.View;

public final class ViewFlags {
    public static boolean fitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }
}
