// Stand-in for a merged R8 helper (here the API 23 getSystemService call), only the members this app calls.
package com.applovin.exoplayer2.l;

import android.app.NotificationManager;
import android.content.Context;

public final class a0_2 {
    public static Object n(Context context) {
        return context.getSystemService(NotificationManager.class);
    }
}
