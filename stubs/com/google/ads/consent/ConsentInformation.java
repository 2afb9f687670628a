package com.google.ads.consent;

import android.content.Context;

// Stand-in for the Google Consent SDK's ConsentInformation (real and R8 names), only the members this app calls.
public class ConsentInformation {

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation();
    }

    public static ConsentInformation d(Context context) {
        return getInstance(context);
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.UNKNOWN;
    }

    public ConsentStatus b() {
        return getConsentStatus();
    }
}
