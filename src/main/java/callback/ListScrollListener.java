package callback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import search.SearchFragment;
import search.SearchFragment2;

/**
 * Asks a search screen for its next page when the list is scrolled near its end; kind 10 is the
 * podcast search, any other kind the radio search.
 */
public final class ListScrollListener extends RecyclerView.OnScrollListener {

    public final Object host;
    public final LinearLayoutManager layoutManager;
    public final int kind;

    public ListScrollListener(Object host, LinearLayoutManager layoutManager, int kind) {
        this.host = host;
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || layoutManager.findLastVisibleItemPosition() < layoutManager.getItemCount() - 2) {
            return;
        }
        if (kind == 10) {
            SearchFragment f = (SearchFragment) host;
            if (!f.isOver && !f.isLoading) {
                f.isLoading = true;
                f.isLoadingMore = true;
                f.loadPodcasts();
            }
        } else {
            SearchFragment2 f = (SearchFragment2) host;
            if (!f.isOver && !f.isLoading) {
                f.isLoading = true;
                f.isLoadingMore = true;
                f.loadRadios();
            }
        }
    }
}
