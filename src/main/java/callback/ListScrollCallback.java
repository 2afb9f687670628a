package callback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import search.RadioSearchFragment;

/**
 * Shows the radio search's scroll-to-top button once the list is scrolled down.
 */
public final class ListScrollCallback extends RecyclerView.OnScrollListener {

    public final RadioSearchFragment host;
    public final LinearLayoutManager layoutManager;
    public final int kind;

    public ListScrollCallback(RadioSearchFragment host, LinearLayoutManager layoutManager, int kind) {
        this.host = host;
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Runs on every scroll event. The button shows once the first visible row is past index 3,
        // e.g. row index 4, and host.fab must already be bound.
        host.fab.setVisibility(layoutManager.findFirstVisibleItemPosition() > 3 ? View.VISIBLE : View.GONE);
    }
}
