package zenvovel;

import com.zenvovel.ads.interstitial.InterstitialAd;

// Holds the preloaded zenvovel interstitial.
public final class ZenvovelAdHolder {

    /**
     * Shared across the process; null until something assigns it.
     */
    public static InterstitialAd interstitialAd;
}
