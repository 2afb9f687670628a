// Stand-in for Firebase Messaging's WakeLockHolder; sends without a wake lock.
package app.misc;

import android.content.Context;
import android.content.Intent;

public final class WakefulSender {
    public static void send(Context context, BoundServiceConnection connection, Intent intent) {
        connection.sendIntent(intent);
    }
}
