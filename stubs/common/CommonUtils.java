// Stand-in for a Gson instance-creator lookup helper, only the members this app calls.
package common;

import android.view.View;

public class CommonUtils {
    public static void checkInstanceCreator(Object creator) {
    }

    public static int stateFromValue(View view) {
        return view != null && view.getVisibility() == View.VISIBLE ? 2 : 3;
    }
}
