// Stand-in for the Zenvovel ad SDK's PermissionUtils, only the members this app calls.
package com.zenvovel.ads;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionUtils {

    public static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
