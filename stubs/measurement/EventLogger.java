// Stand-in for Play services measurement's event logger, only the members this app calls.
package measurement;

import android.os.Bundle;

public class EventLogger {
    public void logEvent(String origin, String name, Bundle params, boolean a, boolean b, long timestamp) {
    }
}
