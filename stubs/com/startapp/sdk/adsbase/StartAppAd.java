package com.startapp.sdk.adsbase;

import android.content.Context;

// Stand-in for the StartApp SDK's StartAppAd, only the members this app calls; nothing is loaded.
public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public void loadAd() {
    }
}
