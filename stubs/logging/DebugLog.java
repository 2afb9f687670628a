package logging;

import android.util.Log;

// Stand-in for Firebase In-App Messaging's Logging (renamed), only the members this app calls.
public final class DebugLog {

    public static void print(String message) {
        Log.i("FIAM.Display", message);
    }
}
