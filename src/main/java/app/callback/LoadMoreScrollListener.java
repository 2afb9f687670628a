package app.callback;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui3.CategoryFragment;
import app.ui3.CountriesFragment;
import app.ui3.LatestFragment;
import app.ui3.RecentFragment;
import app.ui3.PodcastListFragment;

/**
 * Asks the host for its next page when the list is scrolled near its end; kind 6 is the
 * podcast list, 0 the categories, 1 the countries, 7 the recently played list, any other kind the
 * latest list.
 */
public final class LoadMoreScrollListener extends PagingScrollListener {

    public LoadMoreScrollListener(Object host, LinearLayoutManager layoutManager, int kind) {
        super(host, layoutManager, kind);
    }

    @Override
    protected void loadMore() {
        // Each case sets its busy flag before loading, so further scroll events cannot start a
        // second request for the same page.
        switch (kind) {
            case 0 -> {
                CategoryFragment f = (CategoryFragment) host;
                // isOver means the last page has come; isLoading means a request is already
                // running.
                if (!f.isOver && !f.isLoading) {
                    f.isLoading = true;
                    f.isScroll = true;
                    f.loadCategories();
                }
            }
            case 1 -> {
                CountriesFragment f = (CountriesFragment) host;
                if (!f.isOver && !f.isLoading) {
                    f.isLoading = true;
                    f.isRefreshing = true;
                    f.loadCountries();
                }
            }
            case 6 -> {
                PodcastListFragment f = (PodcastListFragment) host;
                // The podcast list uses hasMore as its busy flag, not isLoading.
                if (!f.isOver && !f.hasMore) {
                    f.hasMore = true;
                    f.isRefreshing = true;
                    f.loadPodcasts();
                }
            }
            case 7 -> {
                RecentFragment f = (RecentFragment) host;
                if (!f.isOver && !f.isLoading) {
                    f.isLoading = true;
                    f.isLoadingMore = true;
                    f.loadRecent();
                }
            }
            // Any kind not listed casts the host to LatestFragment; a host of another type throws
            // here.
            default -> {
                LatestFragment f = (LatestFragment) host;
                if (!f.isOver && !f.isLoading) {
                    f.isLoading = true;
                    f.isLoadingMore = true;
                    f.loadLatest();
                }
            }
        }
    }
}
