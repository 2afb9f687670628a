// Stand-in for OneSignal's OneSignalPrefs (R8 name), only the members this app calls.
package com.onesignal;

public final class e4_2 {
    public static final String a = "OneSignal";

    public static boolean b(String prefsName, String key, boolean defValue) {
        return defValue;
    }
}
