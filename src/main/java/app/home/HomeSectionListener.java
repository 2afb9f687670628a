package app.home;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click on an item of a home row; code tells the row kind: 0 category, 1 latest, 2 recent,
 * 3 country, 4 podcast, 5 radio, 6 trending. The click goes on after the interstitial.
 */
public final class HomeSectionListener {

    public final HomeAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int code;

    public HomeSectionListener(HomeAdapter adapter, RecyclerView.ViewHolder holder, int code) {
        this.adapter = adapter;
        this.holder = holder;
        this.code = code;
    }

    public void onClick(int position) {
        // Clicks without an adapter position arrive as negative and are dropped.
        if (position < 0) {
            return;
        }
        // The clicked row is remembered for after the interstitial, and the row code goes along as
        // the ad tag.
        adapter.currentPosition = holder.getAdapterPosition();
        adapter.loginManager.showInterAd(position, String.valueOf(code));
    }
}
