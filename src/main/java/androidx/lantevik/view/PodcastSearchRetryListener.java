package androidx.lantevik.view;

import android.view.View;

import search.SearchFragment;

/**
 * The app's click listener of the podcast search (an app class in an androidx-looking package):
 * kind 21 is the empty view's retry.
 */
public final class PodcastSearchRetryListener implements View.OnClickListener {

    public final SearchFragment host;
    public final int kind;

    public PodcastSearchRetryListener(SearchFragment host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Reloads whatever the kind; unlike a new query, the page and paging flags are not reset
        // here.
        host.loadPodcasts();
    }
}
