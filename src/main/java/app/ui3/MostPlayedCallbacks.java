/*
 * Handles item taps, play requests and native ad delivery for MostPlayedFragment. It reads the
 * fragment's fields and writes the shared playback state kept in AppConfig.
 */
package app.ui3;

import android.content.Intent;

import com.google.android.gms.ads.nativead.NativeAd;

import listeners.ResultListener;

import lantevik.voxradio.activity.PlayerService;

import config.AppConfig;
import listeners.ItemActionListener;

// Callbacks for MostPlayedFragment
public final class MostPlayedCallbacks implements ItemActionListener, ResultListener, NativeAd.OnNativeAdLoadedListener {

    public final MostPlayedFragment f;

    public MostPlayedCallbacks(MostPlayedFragment fragment) {
        this.f = fragment;
    }

    @Override
    public void onItemClick(int position) {
        f.api.showInterAd(position, "");
    }

    @Override
    public void onClick(int position, String element) {
        // The playlist is replaced when the source changes from another page or the page's items
        // changed; otherwise only the position moves.
        AppConfig.isPlayRequested = true;
        // List equals compares element by element, so a reload that returns the same stations in
        // the same order keeps the current playlist.
        if (!AppConfig.playSource.equals("most_page") || !AppConfig.radioList.equals(f.items)) {
            AppConfig.radioList.clear();
            AppConfig.radioList.addAll(f.items);
            AppConfig.playSource = "most_page";
            AppConfig.isNewPlayList = true;
        }
        AppConfig.playPosition = position;

        f.requireActivity().startService(new Intent(f.getActivity(), PlayerService.class)
                .setAction("action.ACTION_PLAY"));
    }

    // native ads
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        try {
            // While the loader still reports loading, ads are only collected. Once it stops, the
            // list with every ad collected so far goes to the adapter. Any exception is printed
            // and dropped.
            boolean isDestroyed = f.adLoader.isLoading();
            if (isDestroyed) {
                f.nativeAds.add(nativeAd);
            } else {
                f.nativeAds.add(nativeAd);
                f.adapter.addAdItems(f.nativeAds);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
