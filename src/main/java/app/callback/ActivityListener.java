package app.callback;

import android.content.Intent;

import com.google.android.gms.ads.nativead.NativeAd;

import config.AppConfig;
import lantevik.voxradio.activity.PlayerService;

import lantevik.voxradio.activity.PodcastsByActivity;
import listeners.ItemActionListener;

// Callbacks for PodcastsByActivity: an episode plays through the player service like a radio,
// with the episodes loaded so far as the play list tagged by the activity's cacheKey.
public final class ActivityListener implements ItemActionListener, NativeAd.OnNativeAdLoadedListener {

    public final PodcastsByActivity activity;

    public ActivityListener(PodcastsByActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        AppConfig.isPlayRequested = true;
        // The shared play list is replaced only when the source or the items differ, so a tap in
        // the same list keeps the current queue.
        if (!AppConfig.playSource.equals(activity.cacheKey) || !AppConfig.radioList.equals(activity.podcasts)) {
            AppConfig.radioList.clear();
            AppConfig.radioList.addAll(activity.podcasts);
            AppConfig.playSource = activity.cacheKey;
            // Marks the list as new for the player service.
            AppConfig.isNewPlayList = true;
        }
        // The position indexes activity.podcasts, which radioList now matches.
        AppConfig.playPosition = position;
        activity.startService(new Intent(activity, PlayerService.class).setAction("action.ACTION_PLAY"));
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
    }
}
