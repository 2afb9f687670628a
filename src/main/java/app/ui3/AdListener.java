package app.ui3;

import com.google.android.gms.ads.nativead.NativeAd;

import listeners.ItemActionListener;

// Callbacks for CategoryFragment2
public final class AdListener implements ItemActionListener, NativeAd.OnNativeAdLoadedListener {

    public final CategoryFragment2 fragment;

    public AdListener(CategoryFragment2 fragment) {
        this.fragment = fragment;
    }

    /**
     * Both callbacks do nothing, so clicks and loaded ads are ignored for CategoryFragment2.
     */
    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
    }
}
