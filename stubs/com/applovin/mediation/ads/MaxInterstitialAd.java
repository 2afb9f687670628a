package com.applovin.mediation.ads;

import android.app.Activity;

// Stand-in for AppLovin MAX's MaxInterstitialAd, only the members this app calls; nothing is loaded.
public class MaxInterstitialAd {

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void loadAd() {
    }
}
