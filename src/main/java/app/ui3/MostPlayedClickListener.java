/*
 * Runs one action per instance, chosen by the id fixed at construction: 0 smooth-scrolls
 * MostPlayedFragment's list to its first item, and every other id makes the fragment load the
 * most-played list again.
 */
package app.ui3;

import android.view.View;

// Click listeners for MostPlayedFragment: 0 scrolls to the top, any other id reloads
public final class MostPlayedClickListener implements View.OnClickListener {

    public final int id;
    public final MostPlayedFragment f;

    public MostPlayedClickListener(MostPlayedFragment fragment, int id) {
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
                f.loadMostPlayed();
                break;
        }
    }
}
