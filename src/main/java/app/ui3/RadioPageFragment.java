package app.ui3;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.dc.radio.R;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

import adapter.PageAdapter;
import utils.ApiClient;

/**
 * A page of radios in a PageAdapter with native ads: what LatestCallbacks (RecentFragment,
 * LatestFragment) and MostPlayedCallbacks reach on their fragment.
 */
public class RadioPageFragment extends Fragment {
    /**
     * Set by each subclass in onCreateView and read by the callbacks; null before that.
     */
    public ApiClient api;
    public ArrayList items;
    public PageAdapter adapter;
    public AdLoader adLoader;
    public final ArrayList<NativeAd> nativeAds = new ArrayList<>();

    /** The options menu as just the search box, its text going to listener. */
    protected final void showSearchMenu(Menu menu, MenuInflater menuInflater, SearchView.OnQueryTextListener listener) {
        // Clearing first drops items added by other fragments, so only the search item stays.
        menu.clear();
        menuInflater.inflate(R.menu.menu_search, menu);
        menu.findItem(R.id.menu_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        // The cast assumes menu_search's action view is an androidx SearchView; anything else
        // throws ClassCastException.
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setOnQueryTextListener(listener);
    }
}
