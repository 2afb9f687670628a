package androidx.recyclerview.widget;

import androidx.appcompat.widget.SearchView;

import config.AppConfig;
import search.SearchFragment;
import search.RadioSearchFragment;

/**
 * The app's SearchView listener for the search screens (an app class in a RecyclerView-looking
 * package): kind 0 searches podcasts again, any other kind radios.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final Object host;
    public final int kind;

    public SearchQueryListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Spaces become %20 for the request; other characters stay as typed. The value is shared
        // through AppConfig.
        AppConfig.searchText = query.replace(" ", "%20");
        if (kind == 0) {
            SearchFragment f = (SearchFragment) host;
            // A new query starts again from page 1, with the paging flags cleared and the list
            // emptied before the first load.
            f.page = 1;
            f.isOver = false;
            f.isLoadingMore = false;
            f.items.clear();
            // The adapter may not exist yet on a first search.
            if (f.adapter != null) {
                f.adapter.notifyDataSetChanged();
            }
            f.loadPodcasts();
        } else {
            RadioSearchFragment f = (RadioSearchFragment) host;
            f.page = 1;
            f.isOver = false;
            f.isLoadingMore = false;
            f.items.clear();
            if (f.adapter != null) {
                f.adapter.notifyDataSetChanged();
            }
            f.loadRadios();
        }
        // True means the query was handled here, so the SearchView does nothing more with it.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
