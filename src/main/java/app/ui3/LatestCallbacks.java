package app.ui3;

import android.content.Intent;

import com.google.android.gms.ads.nativead.NativeAd;

import listeners.ResultListener;

import lantevik.voxradio.activity.PlayerService;

import config.AppConfig;
import listeners.ItemActionListener;

// Callbacks for RecentFragment (play source "recent_page") and LatestFragment ("latest_page")
public final class LatestCallbacks implements ItemActionListener, ResultListener, NativeAd.OnNativeAdLoadedListener {

    public final RadioPageFragment f;
    private final String source;

    public LatestCallbacks(RecentFragment fragment) {
        this(fragment, "recent_page");
    }

    public LatestCallbacks(RadioPageFragment fragment, String source) {
        this.f = fragment;
        this.source = source;
    }

    @Override
    public void onItemClick(int position) {
        f.api.showInterAd(position, "");
    }

    @Override
    public void onClick(int position, String name) {
        // The playlist is rebuilt when playback switches from another source or this page's items
        // changed since it was copied; otherwise only the position moves.
        AppConfig.isPlayRequested = true;
        if (!AppConfig.playSource.equals(source) || !AppConfig.radioList.equals(f.items)) {
            AppConfig.radioList.clear();
            AppConfig.radioList.addAll(f.items);
            AppConfig.playSource = source;
            AppConfig.isNewPlayList = true;
        }
        AppConfig.playPosition = position;

        // Always start playing when user explicitly clicks a radio item
        f.requireActivity().startService(new Intent(f.getActivity(), PlayerService.class)
                .setAction("action.ACTION_PLAY"));
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        try {
            // Ads are only queued while the loader is still fetching; the adapter gets the full
            // list once loading stops.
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
