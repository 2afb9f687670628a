package ads;

import com.applovin.mediation.ads.MaxInterstitialAd;

// Holds the preloaded AppLovin interstitial.
public final class InterstitialHolder {

    /**
     * Static, so one preloaded ad is shared by every screen.
     */
    public static MaxInterstitialAd maxInterstitialAd;
}
