// Stand-in for the Zenvovel ad SDK's PlayServicesUtils, only the members this app calls.
package com.zenvovel.ads;

import android.content.Context;

public class PlayServicesUtils {

    public static boolean isAvailable(Context context) {
        return false;
    }
}
