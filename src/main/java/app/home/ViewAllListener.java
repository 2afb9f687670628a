package app.home;

import android.view.View;

import com.dc.radio.R;

import app.ui3.LatestFragment;
import app.ui3.RecentFragment;
import app.ui3.MostPlayedFragment;

/**
 * "View all" of the fixed home rows; code 0 latest, 1 recently played, 2 trending.
 */
public final class ViewAllListener implements View.OnClickListener {

    public final HomeAdapter adapter;
    public final int code;

    public ViewAllListener(HomeAdapter adapter, int code) {
        this.adapter = adapter;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        // Any code other than 0 or 1 opens trending.
        switch (code) {
            // Titles are localized strings and also become the fragment tag and back-stack name.
            case 0 -> HomeItemClickListener.open(adapter, new LatestFragment(), adapter.context.getString(R.string.latest));
            case 1 -> HomeItemClickListener.open(adapter, new RecentFragment(), adapter.context.getString(R.string.recently));
            default -> HomeItemClickListener.open(adapter, new MostPlayedFragment(), adapter.context.getString(R.string.trending));
        }
    }
}
