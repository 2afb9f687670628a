package fragments;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.home.HomeAdapter;
import utils.ApiClient;

/**
 * Home-style sections found by the shared search text.
 */
public class FavoritesFragment extends Fragment {

    public ApiClient connectivity;
    public ArrayList items = new ArrayList();
    public String errorMessage;
    public HomeAdapter adapter;
    public RecyclerView recyclerView;
    public View progressBar;
    public View emptyFrame;

    public void loadItems() {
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
