package app.callback;

import android.view.View;

import com.dc.radio.R;

import app.ui2.DashboardFragment;
import app.ui3.CategoryFragment;
import app.ui3.LatestFragment;
import app.ui3.RecentFragment;
import app.ui3.MostPlayedFragment;

import lantevik.voxradio.activity.MainActivity;

/**
 * Bottom navigation of MainActivity: 0 home, 1 latest, 2 trending, 3 categories, 4 recently played.
 */
public final class NavClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final int index;

    public NavClickListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // A tab's fragment is made only if that tab is not already active; the drawer's checked
        // item is synced either way.
        switch (index) {
            case 0:
                if (!activity.navHome.isActive()) {
                    // A new fragment instance on every switch; the state of the previous one is
                    // not reused.
                    activity.showFragment(new DashboardFragment(), activity.getString(R.string.dashboard), activity.fragmentManager);
                }
                activity.navigationView.setCheckedItem(R.id.nav_home);
                break;
            case 1:
                if (!activity.navLatest.isActive()) {
                    activity.showFragment(new LatestFragment(), activity.getString(R.string.latest), activity.fragmentManager);
                }
                activity.navigationView.setCheckedItem(R.id.nav_latest);
                break;
            case 2:
                if (!activity.navTrending.isActive()) {
                    activity.showFragment(new MostPlayedFragment(), activity.getString(R.string.trending), activity.fragmentManager);
                }
                activity.navigationView.setCheckedItem(R.id.nav_most);
                break;
            case 3:
                if (!activity.navCategories.isActive()) {
                    activity.showFragment(new CategoryFragment(), activity.getString(R.string.categories), activity.fragmentManager);
                }
                activity.navigationView.setCheckedItem(R.id.nav_category);
                break;
            // Index 4 and any other value open recently played.
            default:
                if (!activity.navRecent.isActive()) {
                    activity.showFragment(new RecentFragment(), activity.getString(R.string.recently), activity.fragmentManager);
                }
                activity.navigationView.setCheckedItem(R.id.nav_restore);
                break;
        }
        // Called on every tap, even when the tab was already active and no fragment was shown.
        activity.updateNavBadges(index);
    }
}
