package com.google.android.gms.ads.nativead;

// Stand-in for Google Mobile Ads' NativeAd, only the members this app calls.
public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
