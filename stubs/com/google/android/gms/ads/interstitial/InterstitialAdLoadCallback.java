package com.google.android.gms.ads.interstitial;

// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback, only the members this app calls.
public abstract class InterstitialAdLoadCallback {
}
