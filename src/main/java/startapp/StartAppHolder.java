package startapp;

import com.startapp.sdk.adsbase.StartAppAd;

// Holds the preloaded StartApp interstitial.
public final class StartAppHolder {

    /**
     * Static, so it outlives any one screen; it stays null until assigned.
     */
    public static StartAppAd interstitialAd;
}
