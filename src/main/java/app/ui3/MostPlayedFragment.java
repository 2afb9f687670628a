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

import app.callback.CallbackDispatcher;
import app.home.ResultHandler;
import app.radio.ContentLoadTask;
import config.AppConfig;
import listeners.RadioListener;
import utils.ApiClient;

/**
 * Trending (most played) radios, loaded in one response.
 */
public class MostPlayedFragment extends RadioPageFragment {
    public ProgressBar progressBar;
    public FrameLayout emptyLayout;
    public RecyclerView recyclerView;
    public FloatingActionButton fab;
    public String emptyMessage;
    /**
     * Search box text goes to this handler; it is passed to showSearchMenu when the menu is built.
     */
    public final ResultHandler searchListener = new ResultHandler(this, 5);

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        showSearchMenu(menu, menuInflater, searchListener);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the fragment_latest layout, so fl_empty, fab, pb and rv must all exist in it or
        // the lookups below return null.
        View rootView = inflater.inflate(R.layout.fragment_latest, container, false);
        // api must be set before loadMostPlayed, which calls api.isNetworkAvailable.
        api = new ApiClient(getActivity(), new MostPlayedCallbacks(this));
        items = new ArrayList<>();
        emptyLayout = rootView.findViewById(R.id.fl_empty);
        fab = rootView.findViewById(R.id.fab);
        progressBar = rootView.findViewById(R.id.pb);
        recyclerView = rootView.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        fab.setOnClickListener(new MostPlayedClickListener(this, 0));
        // Runs only after the views are bound, because the offline branch updates them through
        // updateEmptyView.
        loadMostPlayed();
        setHasOptionsMenu(true);
        return rootView;
    }

    public final void loadMostPlayed() {
        if (api.isNetworkAvailable()) {
            // Page 0 with no paging listener: the trending list arrives in one response.
            new ContentLoadTask((RadioListener) new CallbackDispatcher(this, 8), api.buildRequest("get_trending_radio", 0, "",
                    "", "", "", AppConfig.userId, "", "", "", "", "", "", "", null)).execute();
        } else {
            // Offline: no request is sent, and the empty view shows this message.
            emptyMessage = getString(R.string.err_internet_not_connected);
            updateEmptyView();
        }
    }

    public final void updateEmptyView() {
        EmptyState.show(this, progressBar, recyclerView, emptyLayout, items, emptyMessage, new MostPlayedClickListener(this, 1));
    }
}
