package fragments;

import adapter.CategoryAdapter;
import utils.ApiClient;

/**
 * Paged list of items searched by the shared search text.
 */
public class ItemListFragment extends SearchResultsFragment {

    public ApiClient networkChecker;
    /**
     * Paging starts at page 1; the three boxed flags all start false.
     */
    public int page = 1;
    public Boolean isOver = false, isScroll = false, isLoading = false;
    public CategoryAdapter adapter;

    public void loadData() {
    }
}
