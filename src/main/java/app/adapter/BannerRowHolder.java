package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List row that hosts a banner ad; the ad view is put into adContainer.
 */
public class BannerRowHolder extends RecyclerView.ViewHolder {
    public final ViewGroup adContainer;

    public BannerRowHolder(View itemView) {
        super(itemView);
        // The row view must be a ViewGroup, or this cast throws; the ad view goes straight into
        // it.
        adContainer = (ViewGroup) itemView;
    }
}
