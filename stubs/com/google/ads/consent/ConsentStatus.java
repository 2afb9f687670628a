package com.google.ads.consent;

// Stand-in for the Google Consent SDK's ConsentStatus.
public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
