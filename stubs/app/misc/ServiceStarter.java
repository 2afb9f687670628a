// Stand-in for Firebase Messaging's ServiceStarter, only the members this app calls.
package app.misc;

import android.content.Context;

public class ServiceStarter {
    private static final ServiceStarter INSTANCE = new ServiceStarter();

    public static ServiceStarter getInstance() {
        return INSTANCE;
    }

    public boolean isWakefulAllowed(Context context) {
        return false;
    }
}
