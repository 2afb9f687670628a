/*
 * Shows a home feed in a RecyclerView, or an empty panel with a retry button when there is nothing
 * to show. onCreateView creates the API client, item list and database helper, binds the views and
 * calls fetchHome. fetchHome either records the no-connection message and shows that panel, or
 * starts a ContentLoadTask for a get_home request whose results go to a CallbackDispatcher bound
 * to this fragment. Between onStart and onStop the fragment listens on EventBus for CategoryItem
 * events that refresh the feed's sections, and its search menu item passes query text to
 * queryListener.
 */
package app.ui2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.dc.radio.R;

import java.util.ArrayList;

import app.home.ResultHandler;
import app.home.HomeAdapter;
import utils.ApiClient;
import util.DatabaseHelper;
import items.CategoryItem;
import app.radio.ContentLoadTask;
import app.callback.CallbackDispatcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends Fragment {

    // -------------------------
    // UI COMPONENTS
    // -------------------------
    public ProgressBar progressBar;
    public FrameLayout emptyContainer;
    public RecyclerView recyclerView;

    // -------------------------
    // DATA SOURCES
    // -------------------------
    public DatabaseHelper database;
    public ApiClient apiClient;

    // -------------------------
    // DATA LISTS
    // -------------------------
    public ArrayList items;

    // -------------------------
    // ADAPTER
    // -------------------------
    public HomeAdapter adapters;

    // -------------------------
    // CALLBACK LISTENERS
    // -------------------------
    public final ResultHandler queryListener = new ResultHandler(this, 1);

    // -------------------------
    // ERROR MESSAGE
    // -------------------------
    public String errorMessage;

    // -------------------------
    // REQUEST CONFIG
    // -------------------------
    public static final int INITIAL_PAGE = 0;

    // -------------------------
    // LIFECYCLE & EVENTBUS MANAGEMENT
    // -------------------------

    // Registers this fragment with the event bus on start
    @Override
    public final void onStart() {
        super.onStart();
        // Registering delivers any CategoryItem sticky event already posted, so onListChange can
        // run here, possibly before the feed adapter exists.
        EventBus.getDefault().register(this);
    }

    // Unregisters this fragment from the event bus on stop
    @Override
    public final void onStop() {
        // Unregistering before super.onStop pairs with the registration in onStart, so no events
        // are handled while the fragment is stopped.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Order matters: the API client, list and database must exist and the views must be bound
     * before fetchHome, because its offline path calls updateEmptyState at once.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // Without this flag onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);

        // -------------------------
        // API CLIENT SETUP
        // -------------------------
        apiClient = new ApiClient(getActivity());

        // -------------------------
        // DATASET INITIALIZATION
        // -------------------------
        items = new ArrayList<>();

        // -------------------------
        // DATABASE SETUP
        // -------------------------
        database = new DatabaseHelper(getActivity());

        // -------------------------
        // UI VIEW BINDINGS
        // -------------------------
        progressBar = view.findViewById(R.id.pb_home);
        emptyContainer = view.findViewById(R.id.fl_empty);
        recyclerView = view.findViewById(R.id.rv_home);

        // -------------------------
        // RECYCLER VIEW CONFIGURATION
        // -------------------------
        getActivity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Fixed size tells the RecyclerView that adapter changes do not alter its own dimensions,
        // so it can skip re-measuring itself.
        recyclerView.setHasFixedSize(true);

        // -------------------------
        // DATA LOADING
        // -------------------------
        fetchHome();

        return view;
    }

    // -------------------------
    // DATA LOADING METHODS
    // -------------------------

    public final void fetchHome() {
        // Offline on a first load the list is still empty, so updateEmptyState shows the
        // no-connection message with the retry button.
        if (!apiClient.isNetworkAvailable()) {
            errorMessage = getString(R.string.err_internet_not_connected);
            updateEmptyState();
        } else {
            // Requests the first page (INITIAL_PAGE is 0) with the recent ids the database returns
            // for the argument "10", leaving every other request field blank or null.
            new ContentLoadTask(new CallbackDispatcher(
                    this, 4),
                    apiClient.buildRequest("get_home",
                            INITIAL_PAGE,
                            database.getRecentIds("10"),
                            "", "", "", "", "", "", "", "", "", "", "", null),
                    0).execute();
        }
    }

    /**
     * Shows the list when it has items; otherwise shows the error message
     * with a button that retries loading.
     */
    public final void updateEmptyState() {
        if (!items.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else {
            // INVISIBLE hides the progress bar but keeps its layout space, unlike GONE in the
            // branch above.
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            // Clearing first keeps repeated calls, such as a retry that fails again, from stacking
            // several empty views.
            emptyContainer.removeAllViews();

            LayoutInflater inflater = (LayoutInflater) requireActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View emptyView = inflater.inflate(R.layout.layout_empty, null);
            TextView tvMessage = emptyView.findViewById(R.id.tv_empty_msg);
            tvMessage.setText(errorMessage);
            emptyView.findViewById(R.id.ll_empty_try)
                    .setOnClickListener(v -> fetchHome());
            emptyContainer.addView(emptyView);
        }
    }

    // -------------------------
    // EVENT BUS HANDLERS
    // -------------------------

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onListChange(CategoryItem categoryItem) {
        // This runs for any sticky event already posted when registration happens, before the
        // feed has an adapter; then there are no sections to refresh.
        HomeAdapter adapter = adapters;
        // Each section is null when there is no adapter yet or that section is unset; null
        // sections are skipped.
        RecyclerView.Adapter firstSection = adapter == null ? null : adapter.latestAdapter;
        RecyclerView.Adapter secondSection = adapter == null ? null : adapter.trendingAdapter;
        RecyclerView.Adapter thirdSection = adapter == null ? null : adapter.recentAdapter;
        // An exception in one refresh skips the refreshes after it but is caught, so the event is
        // still removed below.
        try {
            if (firstSection != null) {
                firstSection.notifyDataSetChanged();
            }
            if (secondSection != null) {
                secondSection.notifyDataSetChanged();
            }
            if (thirdSection != null) {
                thirdSection.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Removing the sticky event stops it being redelivered on the next registration in
        // onStart.
        EventBus.getDefault().removeStickyEvent(categoryItem);
    }

    // -------------------------
    // UI HANDLERS
    // -------------------------

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing drops items already in the menu, so only the search menu inflated next is
        // shown.
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);
        // Shown in the bar when there is room; the action view stays collapsed into the item until
        // it is expanded.
        menu.findItem(R.id.menu_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        // Query text events go to the ResultHandler created with this fragment and the value 1.
        searchView.setOnQueryTextListener(queryListener);
    }

}
