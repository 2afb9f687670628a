package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The progress row of a list; the last one made is kept so a loader can hide it.
 */
public final class LoadingHolder extends RecyclerView.ViewHolder {

    public static View loadingView;
    public final int type;

    public LoadingHolder(View itemView, int type) {
        super(itemView);
        this.type = type;
        // Each new holder replaces the static reference, so only the latest progress row can be
        // hidden.
        loadingView = itemView;
    }
}
