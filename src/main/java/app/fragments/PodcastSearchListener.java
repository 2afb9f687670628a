package app.fragments;

import com.google.android.gms.ads.nativead.NativeAd;

import listeners.ItemActionListener;
import search.SearchFragment;

// Callbacks for the podcast search results
public final class PodcastSearchListener implements ItemActionListener, NativeAd.OnNativeAdLoadedListener {

    public final SearchFragment fragment;

    public PodcastSearchListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // The click goes to showInterAd with the position and an empty tag.
        fragment.connection.showInterAd(position, "");
    }

    /**
     * Loaded native ads are ignored.
     */
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
    }
}
