package app.ui3;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;

import java.util.ArrayList;

import adapter.CategoryAdapter;
import items.CategoryItem;

/**
 * Category grid with paging; null entries of items are native ad slots.
 */
public class CategoryFragment2 extends Fragment {

    /**
     * Code reading this list must allow null, because ad slots share it with the categories.
     */
    public ArrayList<CategoryItem> items = new ArrayList<>();
    public int columnCount = 1, page = 1;
    public Boolean isRefreshing = false, isSearching = false;
    public boolean isLoadingMore = false;
    public String emptyMessage;
    public CategoryAdapter adapter;
    public RecyclerView recyclerView;
    public AdLoader adLoader;
    public View progressBar;
    public View emptyLayout;

    public void updateEmptyView() {
        // Only visibility changes here; the progress bar and message are left alone.
        if (!items.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
