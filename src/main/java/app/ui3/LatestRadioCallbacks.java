package app.ui3;

import android.content.Intent;

import com.google.android.gms.ads.nativead.NativeAd;

import listeners.ResultListener;

import lantevik.voxradio.activity.PlayerService;

import config.AppConfig;
import listeners.ItemActionListener;

// Callbacks for LatestFragment
public final class LatestRadioCallbacks implements ItemActionListener, ResultListener, NativeAd.OnNativeAdLoadedListener {

    public final LatestFragment f;

    public LatestRadioCallbacks(LatestFragment fragment) {
        this.f = fragment;
    }

    @Override
    public void onItemClick(int position) {
        f.api.showInterAd(position, "");
    }

    @Override
    public void onClick(int position, String name) {
        AppConfig.isPlayRequested = true;
        if (!AppConfig.playSource.equals("latest_page")) {
            AppConfig.radioList.clear();
            AppConfig.radioList.addAll(f.items);
            AppConfig.playSource = "latest_page";
            AppConfig.isNewPlayList = true;
        }
        AppConfig.playPosition = position;

        f.requireActivity().startService(new Intent(f.getActivity(), PlayerService.class)
                .setAction("action.ACTION_PLAY"));
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        try {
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
