package adapters;

import android.view.View;

import app.home.HomeBannerAdapter;

/**
 * Kind 3: a tap on a home banner page; the click goes on after the interstitial step.
 */
public final class AdapterClickListener implements View.OnClickListener {

    public final int position;
    public final int kind;
    public final HomeBannerAdapter adapter;

    public AdapterClickListener(int position, int kind, HomeBannerAdapter adapter) {
        this.position = position;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Every tap passes this page's position and an empty string on; the page's click goes on
        // from the interstitial step.
        adapter.imageLoader.showInterAd(position, "");
    }
}
