package callback;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.PagingScrollListener;

import search.SearchFragment;
import search.RadioSearchFragment;

/**
 * Asks a search screen for its next page when the list is scrolled near its end; kind 10 is the
 * podcast search, any other kind the radio search.
 */
public final class ListScrollListener extends PagingScrollListener {

    public ListScrollListener(Object host, LinearLayoutManager layoutManager, int kind) {
        super(host, layoutManager, kind);
    }

    @Override
    protected void loadMore() {
        // host must be a SearchFragment for kind 10 and a RadioSearchFragment otherwise, or the
        // cast throws.
        if (kind == 10) {
            SearchFragment f = (SearchFragment) host;
            // isLoading is set before the request so later scroll events during the load send no
            // second request; clearing it is left to the fragment.
            if (!f.isOver && !f.isLoading) {
                f.isLoading = true;
                f.isLoadingMore = true;
                f.loadPodcasts();
            }
        } else {
            RadioSearchFragment f = (RadioSearchFragment) host;
            if (!f.isOver && !f.isLoading) {
                f.isLoading = true;
                f.isLoadingMore = true;
                f.loadRadios();
            }
        }
    }
}
