// Stand-in for Firebase Messaging's CommonNotificationBuilder (R8 name), only the members this app calls.
package cc;

import android.content.res.Resources;

import java.util.concurrent.atomic.AtomicInteger;

public final class f_2 {
    public static final AtomicInteger a = new AtomicInteger();

    public static boolean a(int resId, Resources resources) {
        return resId != 0;
    }
}
