package fragments;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A list of results for the shared search text: the list shows while it has items, the empty
 * frame otherwise.
 */
public class SearchResultsFragment extends Fragment {

    public ArrayList items = new ArrayList();
    public String errorMessage;
    public RecyclerView recyclerView;
    public View progressBar;
    public View emptyFrame;

    /**
     * Call after items change. recyclerView and emptyFrame must already be set or this throws;
     * progressBar is never touched here.
     */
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
