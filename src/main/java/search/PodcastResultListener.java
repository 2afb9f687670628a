package search;

import android.content.Intent;

import items.PodcastItem;
import lantevik.voxradio.activity.PodcastsByActivity;
import listeners.ResultListener;

/**
 * Opens the episodes of a podcast tapped in the podcast search, once the interstitial step is over.
 */
public final class PodcastResultListener implements ResultListener {
    public final SearchFragment owner;

    public PodcastResultListener(SearchFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(int position, String type) {
        // The cast expects a PodcastItem at this position; any other row type throws
        // ClassCastException.
        PodcastItem podcast = (PodcastItem) owner.items.get(position);
        // A null entry at the position opens nothing.
        if (podcast != null) {
            Intent intent = new Intent(owner.getActivity(), PodcastsByActivity.class);
            intent.putExtra("id", podcast.id);
            intent.putExtra("name", podcast.name);
            // requireActivity throws if the fragment is no longer attached when the click arrives.
            owner.requireActivity().startActivity(intent);
        }
    }
}
