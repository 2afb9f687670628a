package com.google.ads.consent;

import android.content.Context;

// Stand-in for the Google Consent SDK's ConsentInformation, only the members this app calls.
public class ConsentInformation {

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation();
    }

    /**
     * Always UNKNOWN here; the Consent SDK returns the status it has stored.
     */
    public ConsentStatus getConsentStatus() {
        return ConsentStatus.UNKNOWN;
    }
}
