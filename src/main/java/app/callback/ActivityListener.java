package app.callback;

import com.google.android.gms.ads.nativead.NativeAd;

import lantevik.voxradio.activity.PodcastsByActivity;
import listeners.ItemActionListener;

// Callbacks for PodcastsByActivity
public final class ActivityListener implements ItemActionListener, NativeAd.OnNativeAdLoadedListener {

    public final PodcastsByActivity activity;

    public ActivityListener(PodcastsByActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
    }
}
