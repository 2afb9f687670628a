// Stand-in for FirebaseInAppMessagingDisplay, only the members this app calls.
package display;

import android.app.Activity;

public class InAppDisplay {
    public Object message;
    public Object callbacks;

    public static void dismiss(InAppDisplay display, Activity activity) {
        display.message = null;
        display.callbacks = null;
    }
}
