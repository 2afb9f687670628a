package fragments;

import app.home.HomeAdapter;
import utils.ApiClient;

/**
 * Home-style sections found by the shared search text.
 */
public class FavoritesFragment extends SearchResultsFragment {

    /**
     * Shares the inherited items list and empty-state switching of SearchResultsFragment.
     */
    public ApiClient connectivity;
    public HomeAdapter adapter;

    public void loadItems() {
    }
}
