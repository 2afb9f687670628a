// Stand-in for AppLovin's AppLovinPrivacySettings, only the members this app calls.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {

    /**
     * Settings are dropped here; AppLovin's SDK keeps them for later ad requests.
     */
    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
    }

    public static void setIsAgeRestrictedUser(boolean isAgeRestrictedUser, Context context) {
    }
}
