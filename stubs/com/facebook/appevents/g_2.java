// Stand-in for an R8-merged class of the Facebook SDK (Validate), only the members this app calls.
package com.facebook.appevents;

import android.content.Context;

public class g_2 {
    public static Object a;

    public static boolean q(Context context, String redirectUri) {
        return false;
    }
}
