// Stand-in for Firebase In-App Messaging's display timer owner, only the members this app calls.
package display;

import android.app.Activity;

public class ImpressionTracker {
    public InAppDisplay displayManager;
    public Activity displayHost;
}
