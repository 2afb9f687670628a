package ui;

import androidx.recyclerview.widget.GridLayoutManager;

import search.SearchFragment;

/**
 * Ad slots (null items) of the podcast search grid take the whole row.
 */
public final class SpanLookup extends GridLayoutManager.SpanSizeLookup {

    public final int kind;
    public final SearchFragment host;

    public SpanLookup(int kind, SearchFragment host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public int getSpanSize(int position) {
        // A null item spans the whole row; positions past the item list, and every real item, take
        // one span.
        return position < host.items.size() && host.items.get(position) == null ? host.gridManager.getSpanCount() : 1;
    }
}
