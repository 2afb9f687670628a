/*
 * Handles item taps, podcast selection and native ads for PodcastListFragment; choosing a podcast
 * opens PodcastsByActivity instead of starting playback.
 */
package app.ui3;

import android.content.Intent;

import com.google.android.gms.ads.nativead.NativeAd;

import lantevik.voxradio.activity.PodcastsByActivity;

import listeners.ResultListener;
import listeners.ItemActionListener;

// Callbacks for PodcastListFragment
public final class PodcastListCallbacks implements ItemActionListener, ResultListener, NativeAd.OnNativeAdLoadedListener {

    public final PodcastListFragment f;

    public PodcastListCallbacks(PodcastListFragment fragment) {
        this.f = fragment;
    }

    @Override
    public void onItemClick(int position) {
        f.api.showInterAd(position, "");
    }

    @Override
    public void onClick(int position, String element) {
        // Nothing opens when the adapter's entry at this position is null. Otherwise the id and
        // name extras come from the fragment's items at the same position.
        if (f.adapter.itemList.get(position) != null) {
            Intent intent_album = new Intent(f.getActivity(), PodcastsByActivity.class);
            intent_album.putExtra("id", f.items.get(position).id);
            intent_album.putExtra("name", f.items.get(position).name);
            f.requireActivity().startActivity(intent_album);
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        try {
            // Ads only accumulate while the loader is busy. After that, each new ad hands the full
            // list to the adapter's addNativeAds.
            boolean isDestroyed = f.adLoader.isLoading();
            if (isDestroyed) {
                f.nativeAds.add(nativeAd);
            } else {
                f.nativeAds.add(nativeAd);
                f.adapter.addNativeAds(f.nativeAds);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
