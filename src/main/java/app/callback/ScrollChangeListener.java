package app.callback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui3.HomeSectionFragment;
import app.ui3.RecentFragment;

/**
 * Shows the host's scroll-to-top button once the list is scrolled down; kind 4 is a home
 * section list, any other kind the recently played list.
 */
public final class ScrollChangeListener extends RecyclerView.OnScrollListener {

    public final Object host;
    public final LinearLayoutManager layoutManager;
    public final int kind;

    public ScrollChangeListener(Object host, LinearLayoutManager layoutManager, int kind) {
        this.host = host;
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // The cast follows kind, so a host of a type other than the one the kind implies throws
        // ClassCastException.
        View fab = kind == 4 ? ((HomeSectionFragment) host).fab : ((RecentFragment) host).fab;
        // The button shows once the first visible row is past position 3, so the first four rows
        // keep it hidden whichever way the list scrolls.
        fab.setVisibility(layoutManager.findFirstVisibleItemPosition() > 3 ? View.VISIBLE : View.GONE);
    }
}
