package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List row that hosts a banner ad; the ad view is put into adContainer.
 */
public class BannerPageHolder extends RecyclerView.ViewHolder {
    public final ViewGroup adContainer;

    public BannerPageHolder(View itemView) {
        super(itemView);
        // The inflated row must be a ViewGroup, or this cast throws; the ad is added to it
        // directly.
        adContainer = (ViewGroup) itemView;
    }
}
