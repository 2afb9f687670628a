// Stand-in for the Zenvovel ad SDK's AdSettings, only the members this app calls.
package com.zenvovel.ads;

import android.content.Context;

public class AdSettings {

    public static void addListener(Listener listener) {
    }

    public static boolean isChildDirected(Context context) {
        return false;
    }

    public interface Listener {
        void onChildDirectedChanged(boolean childDirected);
    }
}
