package com.zenvovel.ads.interstitial;

import android.app.Activity;

// Stand-in for the zenvovel ad SDK's interstitial, only the members this app calls; nothing is loaded.
public class InterstitialAd {

    public InterstitialAd(Activity activity, String adUnitId) {
    }

    public void loadAd() {
    }
}
