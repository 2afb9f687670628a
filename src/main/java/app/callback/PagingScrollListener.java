package app.callback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls loadMore when the list is scrolled down to its last two rows; the host and kind say what
 * to load.
 */
public abstract class PagingScrollListener extends RecyclerView.OnScrollListener {

    public final Object host;
    public final LinearLayoutManager layoutManager;
    public final int kind;

    protected PagingScrollListener(Object host, LinearLayoutManager layoutManager, int kind) {
        this.host = host;
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Upward and zero scrolls never load. With 10 items, loading starts once the last visible
        // position reaches 8.
        if (dy <= 0 || layoutManager.findLastVisibleItemPosition() < layoutManager.getItemCount() - 2) {
            return;
        }
        // This runs on every qualifying scroll event, not once per page.
        loadMore();
    }

    /** Asks the host for its next page unless it has them all or is loading one. */
    protected abstract void loadMore();
}
