package app.ui3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dc.radio.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import app.callback.LoadMoreScrollListener;
import app.home.ResultHandler;
import app.radio.ContentLoadTask;
import app.ui.DispatchHandler;
import config.AppConfig;
import listeners.RadioListener;
import utils.ApiClient;

/**
 * Latest radios, loaded page by page while scrolling.
 */
public class LatestFragment extends RadioPageFragment {
    public ProgressBar progressBar;
    public FrameLayout emptyLayout;
    public RecyclerView recyclerView;
    public FloatingActionButton fab;
    public String errorMessage;
    public int page = 1;
    public boolean isOver = false;
    public Boolean isLoadingMore = false, isLoading = false;
    /**
     * Kind 25 handles the search added to the options menu.
     */
    public final DispatchHandler searchListener = new DispatchHandler(this, 25);

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        showSearchMenu(menu, menuInflater, searchListener);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_latest, container, false);
        // api and items come from RadioPageFragment and must be set before the first load.
        api = new ApiClient(getActivity(), callbacks());
        items = new ArrayList<>();
        emptyLayout = rootView.findViewById(R.id.fl_empty);
        fab = rootView.findViewById(R.id.fab);
        progressBar = rootView.findViewById(R.id.pb);
        recyclerView = rootView.findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Kind 2 ties this scroll listener to this screen.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, layoutManager, 2));
        // The button only scrolls to the top; its visibility is not changed here.
        fab.setOnClickListener(v -> recyclerView.smoothScrollToPosition(0));
        loadLatest();
        // Without this, onCreateOptionsMenu is never called and no search shows.
        setHasOptionsMenu(true);
        return rootView;
    }

    /** Callbacks for clicks and native ads; a click here plays the page as "latest_page". */
    public final LatestCallbacks callbacks() {
        // Each call returns a new instance; "latest_page" tags what plays from a click.
        return new LatestCallbacks(this, "latest_page");
    }

    public final void loadLatest() {
        if (api.isNetworkAvailable()) {
            new ContentLoadTask((RadioListener) new ResultHandler(this, 2), api.buildRequest("get_latest_radio", page, "",
                    "", "", "", AppConfig.userId, "", "", "", "", "", "", "", null)).execute();
        } else {
            // No request will finish to clear the flag, so it is reset here.
            isLoading = false;
            errorMessage = getString(R.string.err_internet_not_connected);
            setEmpty();
        }
    }

    public final void setEmpty() {
        // Retry calls loadLatest for the same page.
        EmptyState.show(this, progressBar, recyclerView, emptyLayout, items, errorMessage, v -> loadLatest());
    }
}
