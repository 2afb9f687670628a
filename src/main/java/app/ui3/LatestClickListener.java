package app.ui3;

import android.view.View;

// Click listeners for RecentFragment: 0 scrolls to the top, any other id reloads
public final class LatestClickListener implements View.OnClickListener {

    public final int id;
    public final RecentFragment f;

    public LatestClickListener(RecentFragment fragment, int id) {
        this.id = id;
        this.f = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 0:
                f.recyclerView.smoothScrollToPosition(0);
                break;
            default:
                f.loadRecent();
                break;
        }
    }
}
