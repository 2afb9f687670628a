/*
 * Connects RadioSearchFragment's results to playback and ads. It hands item taps to the ApiClient
 * interstitial call. On play, it loads the fragment's items into the shared AppConfig play list
 * and starts PlayerService. It collects native ads and passes them to the adapter once the loader
 * has finished.
 */
package search;

import android.content.Intent;

import com.google.android.gms.ads.nativead.NativeAd;

import listeners.ResultListener;

import java.util.ArrayList;

import config.AppConfig;
import listeners.ItemActionListener;
import lantevik.voxradio.activity.PlayerService;

/**
 * Callbacks for RadioSearchFragment: item selection, playback of search results and delivery of native
 * ads.
 */
public final class SearchResultListener implements ItemActionListener, ResultListener, NativeAd.OnNativeAdLoadedListener {
    public final RadioSearchFragment owner;

    public SearchResultListener(RadioSearchFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onItemClick(int index) {
        // The index is passed on with an empty second argument. What follows the interstitial is
        // handled inside ApiClient.
        this.owner.connection.showInterAd(index, "");
    }

    @Override
    public final void onClick(int itemIndex, String adParam) {
        int error = RadioSearchFragment.DEFAULT_INDEX;
        RadioSearchFragment frag = this.owner;
        Boolean started = Boolean.TRUE;
        // The request flag is set before the service starts, so the service can see it.
        AppConfig.isPlayRequested = started;
        // The shared play list is replaced when switching in from another list or when the results
        // changed. Playing again within the same results just moves playPosition, and isNewPlayList
        // marks the swap.
        if (!AppConfig.playSource.equals("searchradio") || !AppConfig.radioList.equals(frag.items)) {
            // The shared list is changed in place rather than replaced, so other holders of
            // AppConfig.radioList see the new contents.
            ArrayList playList = AppConfig.radioList;
            playList.clear();
            playList.addAll(frag.items);
            AppConfig.playSource = "searchradio";
            AppConfig.isNewPlayList = started;
        }
        AppConfig.playPosition = itemIndex;
        Intent intent = new Intent(frag.getActivity(), PlayerService.class);
        // The service takes its list and position from AppConfig, so both are set before this
        // intent is sent.
        intent.setAction("action.ACTION_PLAY");
        frag.requireActivity().startService(intent);
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        int withIdContent = RadioSearchFragment.DEFAULT_INDEX;
        RadioSearchFragment fragment = this.owner;
        boolean isLoading;
        try {
            // Any exception while asking the loader, including a missing loader, drops this ad.
            isLoading = fragment.adLoader.isLoading();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        ArrayList list = fragment.nativeAds;
        try {
            // While the loader is still loading, each ad is only buffered. When the last ad
            // arrives, the whole buffered list goes to the adapter in one call.
            if (isLoading) {
                list.add(ad);
            } else {
                list.add(ad);
                fragment.adapter.addAdItems(list);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
