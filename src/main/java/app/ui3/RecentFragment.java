/*
 * Shows the stations played recently, as a paged vertical list. onCreateView asks DatabaseHelper
 * for recent ids with the argument "100". If that returns an empty string, it shows a no-data
 * message and sends no request. Otherwise loadRecent sends a "get_recent_radio" request filtered
 * by those ids, and the result goes to a DispatchHandler. Taps and play requests go through
 * LatestCallbacks under the "recent_page" source. Between onStart and onStop, CategoryItem events
 * over EventBus refresh the adapter.
 */
package app.ui3;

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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dc.radio.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.callback.CallbackDispatcher;
import app.callback.LoadMoreScrollListener;
import app.callback.ScrollChangeListener;
import app.ui.DispatchHandler;
import adapter.PageAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import utils.ApiClient;
import util.DatabaseHelper;
import app.util.ApiConfig;
import org.greenrobot.eventbus.EventBus;
import items.CategoryItem;
import app.radio.ContentLoadTask;
import listeners.RadioListener;

/**
 * items, api and adapter are not declared here; they come from RadioPageFragment, which is also
 * the type LatestCallbacks reads through.
 */
public class RecentFragment extends RadioPageFragment {
    public ApiConfig dataHelper;
    public ProgressBar progressBar;
    public FrameLayout emptyLayout;
    public RecyclerView recyclerView;
    public FloatingActionButton fab;
    public String emptyMessage;
    public Boolean isLoadingMore = false, isRefreshing = false, hasMore = false;
    public Boolean isOver = false, isLoading = false;
    public int page = 1;
    /**
     * This is set once in onCreateView from the stored recent ids; later loads, including retry,
     * reuse that value.
     */
    public String recentFilter = "";
    public SearchView searchView;

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menu.clear();
        menuInflater.inflate(R.menu.menu_search, menu);
        menu.findItem(R.id.menu_search).setShowAsAction(
                MenuItem.SHOW_AS_ACTION_IF_ROOM |
                        MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

        // The SearchView is kept in a field, so it stays reachable after the menu is built.
        searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setOnQueryTextListener(searchListener);
    }

    public final CallbackDispatcher searchListener = new CallbackDispatcher(this, 7);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_latest, container, false);
        dataHelper = new ApiConfig(getActivity());
        // The one-argument constructor fixes the play source to "recent_page".
        api = new ApiClient(getActivity(), new LatestCallbacks(this));

        items = new ArrayList<>();
        emptyLayout = rootView.findViewById(R.id.fl_empty);
        fab = rootView.findViewById(R.id.fab);
        progressBar = rootView.findViewById(R.id.pb);
        recyclerView = rootView.findViewById(R.id.rv);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Two scroll listeners run side by side, one for loading further pages and one for scroll
        // changes, and both get the same layout manager.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, layoutManager, 7));
        recyclerView.addOnScrollListener(new ScrollChangeListener(this, layoutManager, 3));

        // Id 0 makes the fab scroll back to the first item.
        fab.setOnClickListener(new LatestClickListener(this , 0));

        DatabaseHelper databaseHelper = new DatabaseHelper(getActivity());
        this.recentFilter = databaseHelper.getRecentIds("100");
        // An empty string means no ids are stored, so the no-data message is shown and no network
        // call is made.
        if (!recentFilter.equals("")) {
            loadRecent();
        } else {
            emptyMessage = getString(R.string.err_no_data_found);
            updateEmptyView();
        }

        setHasOptionsMenu(true);
        return rootView;
    }

    public final void loadRecent() {
        if (api.isNetworkAvailable()) {
            // The page field, the recent-id filter and the user id from ApiConfig all go into the
            // request.
            new ContentLoadTask((RadioListener) new DispatchHandler(this ,26),
                    api.buildRequest("get_recent_radio",page,recentFilter,"","","", dataHelper.getUid(),"",
                            "","","","","","",null)).execute();
        } else {
            // The message is set first because updateEmptyView reads it.
            emptyMessage = getString(R.string.err_internet_not_connected);
            updateEmptyView();
        }
    }

    public final void updateEmptyView() {
        if (!items.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);

            // Old children are removed before a fresh empty layout is added, so repeated calls
            // leave one copy.
            emptyLayout.removeAllViews();
            View rootView = ((LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_empty, null);
            ((TextView) rootView.findViewById(R.id.tv_empty_msg)).setText(emptyMessage);
            // Id 1 makes the retry button call loadRecent with the current recentFilter and page.
            rootView.findViewById(R.id.ll_empty_try).setOnClickListener(new LatestClickListener(this , 1));
            emptyLayout.addView(rootView);
        }
    }

    /**
     * A sticky event posted while the page was stopped is delivered on the main thread as soon as
     * onStart registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onListChange(CategoryItem categoryItem){
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Removing the event keeps later registrations, here or elsewhere, from receiving it
        // again.
        EventBus.getDefault().removeStickyEvent(categoryItem);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistering before the superclass call pairs with registering after it in onStart.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
