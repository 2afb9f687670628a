package admob;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

// Load callback of the preloaded AdMob interstitial.
public class InterstitialCallback extends InterstitialAdLoadCallback {
}
