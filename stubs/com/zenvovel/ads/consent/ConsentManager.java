// Stand-in for the Zenvovel ad SDK's ConsentManager, only the members this app calls; no consent is given.
package com.zenvovel.ads.consent;

import android.content.Context;

public class ConsentManager {

    public static void addListener(Listener listener) {
    }

    public static boolean canRequestPersonalizedAds(Context context) {
        return false;
    }

    public interface Listener {
        void onConsentChanged(Data data);
    }

    public static class Data {

        public boolean canRequestPersonalizedAds(Context context) {
            return false;
        }
    }
}
