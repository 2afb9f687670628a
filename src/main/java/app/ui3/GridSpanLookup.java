package app.ui3;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Ad slots (null items) of the podcast grid take the whole row.
 */
public final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {

    public final int spanCount;
    public final PodcastListFragment host;

    public GridSpanLookup(int spanCount, PodcastListFragment host) {
        this.spanCount = spanCount;
        this.host = host;
    }

    @Override
    public int getSpanSize(int position) {
        // A null item fills all spanCount columns, and positions past the end of items take one
        // span.
        return position < host.items.size() && host.items.get(position) == null ? spanCount : 1;
    }
}
