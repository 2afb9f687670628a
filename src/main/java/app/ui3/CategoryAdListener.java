package app.ui3;

import com.google.android.gms.ads.nativead.NativeAd;

import listeners.ItemActionListener;

// Callbacks for CategoryFragment
public final class CategoryAdListener implements ItemActionListener, NativeAd.OnNativeAdLoadedListener {

    public final CategoryFragment f;

    public CategoryAdListener(CategoryFragment fragment) {
        this.f = fragment;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
    }
}
