package app.ui3;

import android.content.Intent;

import com.google.android.gms.ads.nativead.NativeAd;

import listeners.ResultListener;

import lantevik.voxradio.activity.PlayerService;

import config.AppConfig;
import listeners.ItemActionListener;

// Callbacks for HomeSectionFragment
public final class HomeSectionCallbacks implements ItemActionListener, ResultListener, NativeAd.OnNativeAdLoadedListener {

    public final HomeSectionFragment f;

    public HomeSectionCallbacks(HomeSectionFragment fragment) {
        this.f = fragment;
    }

    @Override
    public void onItemClick(int position) {
        f.api.showInterAd(position, "");
    }

    @Override
    public void onClick(int position, String name) {
        AppConfig.isPlayRequested = true;
        // Each section gets its own play source, so switching sections rebuilds the playlist while
        // clicks within one section keep it, unless its items changed.
        if (!AppConfig.playSource.equals(f.sectionKey) || !AppConfig.radioList.equals(f.items)) {
            AppConfig.radioList.clear();
            AppConfig.radioList.addAll(f.items);
            AppConfig.playSource = f.sectionKey;
            AppConfig.isNewPlayList = true;
        }
        AppConfig.playPosition = position;

        // Always start playing when user explicitly clicks a radio item
        f.requireActivity().startService(new Intent(f.getActivity(), PlayerService.class)
                .setAction("action.ACTION_PLAY"));
    }

    // native ads
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        try {
            // New ads are only queued while the loader is still running; the adapter is refreshed
            // once with all of them.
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
