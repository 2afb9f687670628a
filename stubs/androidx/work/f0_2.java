// Stand-in for a merged R8 helper (here the API 26 notification-channel calls), only the members this app calls.
package androidx.work;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class f0_2 {
    public static NotificationChannel f(NotificationManager manager) {
        return manager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel g(String label) {
        return new NotificationChannel("fcm_fallback_notification_channel", label, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
