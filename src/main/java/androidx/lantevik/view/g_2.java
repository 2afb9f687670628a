package androidx.lantevik.view;

import android.view.View;

import search.SearchFragment;

/**
 * The app's click listener of the podcast search (an app class in an androidx-looking package):
 * kind 21 is the empty view's retry.
 */
public final class g_2 implements View.OnClickListener {

    public final SearchFragment host;
    public final int kind;

    public g_2(SearchFragment host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        host.loadPodcasts();
    }
}
