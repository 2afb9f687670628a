package fragments;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import adapter.CategoryAdapter;
import utils.ApiClient;

/**
 * Paged list of items searched by the shared search text.
 */
public class ItemListFragment extends Fragment {

    public ApiClient networkChecker;
    public ArrayList items = new ArrayList();
    public int page = 1;
    public Boolean isOver = false, isScroll = false, isLoading = false;
    public String errorMessage;
    public CategoryAdapter adapter;
    public RecyclerView recyclerView;
    public View progressBar;
    public View emptyFrame;

    public void loadData() {
    }

    public void setEmpty() {
        if (!items.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyFrame.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyFrame.setVisibility(View.VISIBLE);
        }
    }
}
