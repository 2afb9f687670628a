/*
 * Shows radio search results in a vertical list and starts the search request when the view is
 * created. The request carries the search text and the current page. Results and item actions come
 * back through SearchResultListener and ResultHandler, which fill items and adapter.
 * updateEmptyView switches between the list and an empty or retry layout. While started, the
 * fragment takes sticky CategoryItem events from EventBus to refresh the adapter.
 */
package search;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SearchQueryListener;

import com.dc.radio.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import callback.ListScrollCallback;
import callback.ListScrollListener;

import app.home.ResultHandler;
import app.radio.ContentLoadTask;
import app.util.ApiConfig;

import adapter.PageAdapter;

import java.util.ArrayList;

import config.AppConfig;
import lantevik.voxradio.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

import listeners.RadioListener;
import items.CategoryItem;
import org.greenrobot.eventbus.Subscribe;
import utils.ApiClient;

public class RadioSearchFragment extends Fragment {

    public RecyclerView list;
    public ApiClient connection;
    public PageAdapter adapter;
    public ApiConfig radioAdapter;
    public ProgressBar progress;
    /**
     * Holds the rows whose emptiness decides between the list and the empty layout.
     * SearchResultListener copies it into the shared play list.
     */
    public ArrayList items;
    public FrameLayout emptyContainer;
    public FloatingActionButton fab;
    /**
     * Text shown in the empty layout. It must be set before updateEmptyView runs.
     */
    public String emptyMessage;
    /**
     * Page number sent with each search request.
     */
    public int page = 1;
    public Boolean isLoading = false, hasMore = false, isAdLoaded = false;
    public boolean isOver = false;
    public Boolean isLoadingMore = false;
    public AdLoader adLoader;
    public final ArrayList nativeAds = new ArrayList<>();
    /**
     * Attached to the toolbar SearchView in onCreateOptionsMenu.
     */
    public final SearchQueryListener queryListener = new SearchQueryListener(this, 1);
    /**
     * Passed to RetryClickListener as the reload type.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits event delivery to the time the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public RadioSearchFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_latest, container, false);
        ((MainActivity) requireActivity()).getSupportActionBar().setTitle(getString(R.string.search_radio));
        ((MainActivity) requireActivity()).updateNavBadges(5);

        radioAdapter = new ApiConfig(getActivity());
        // Item clicks, playback and native ad loads for this screen are routed through
        // SearchResultListener via this client.
        connection = new ApiClient(getActivity(), new SearchResultListener(this));
        items = new ArrayList<>();

        emptyContainer = rootView.findViewById(R.id.fl_empty);
        fab = rootView.findViewById(R.id.fab);
        progress = rootView.findViewById(R.id.pb);
        list = rootView.findViewById(R.id.rv);

        list.setHasFixedSize(true);
        getActivity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(layoutManager);
        list.setItemAnimator(new DefaultItemAnimator());
        list.setHasFixedSize(true);
        list.setNestedScrollingEnabled(false);

        // Two scroll listeners are attached, each given this fragment and the same layout manager.
        list.addOnScrollListener(new ListScrollListener(this, layoutManager, 11));
        list.addOnScrollListener(new ListScrollCallback(this, layoutManager, 6));

        // Type 1 is not the reload type, so the fab scrolls the list back to the top.
        fab.setOnClickListener(new RetryClickListener(this, 1));

        // Runs before setHasOptionsMenu, so the first request uses whatever search text ApiConfig
        // holds at that moment.
        loadRadios();
        setHasOptionsMenu(true);
        return rootView;
    }

    public void loadRadios(){
        if (connection.isNetworkAvailable()) {
            // The response goes to ResultHandler with this fragment. The search text is read from
            // ApiConfig on each call, so retries pick up a changed query.
            new ContentLoadTask((RadioListener) new ResultHandler(this, 8), connection.buildRequest("get_search_radio",
                    page, "", "", radioAdapter.getSearchText(), "",
                    AppConfig.userId, "", "", "", "", "", "", "", null)).execute();
        } else {
            emptyMessage = getString(R.string.err_internet_not_connected);
            // With no network, the error message is shown in the empty layout, but only if items
            // is still empty.
            updateEmptyView();
        }
    }

    public void updateEmptyView() {
        if (items.isEmpty()) {
            progress.setVisibility(View.INVISIBLE);
            list.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);

            // Clearing first keeps repeated calls from stacking several empty layouts.
            emptyContainer.removeAllViews();
            // Inflated without a parent because it is attached to emptyContainer by hand just
            // below.
            @SuppressLint("InflateParams")
            View view = ((LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_empty, null);

            TextView emptyMsg = view.findViewById(R.id.tv_empty_msg);
            emptyMsg.setText(emptyMessage);
            View llEmptyMsgTry = view.findViewById(R.id.ll_empty_try);
            // The reload type makes tapping retry call loadRadios again.
            llEmptyMsgTry.setOnClickListener(new RetryClickListener(this, DEFAULT_INDEX));

            emptyContainer.addView(view);
        } else {
            progress.setVisibility(View.INVISIBLE);
            list.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Sticky delivery means an event posted before onStart still reaches the fragment on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onListChange(CategoryItem event) {
        // adapter is filled in elsewhere and may still be null here, in which case the refresh is
        // skipped.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Removing the sticky event stops it from being delivered again at the next onStart.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // The existing menu is cleared so only the search menu remains.
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);
        menu.findItem(R.id.menu_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        SearchView searchManger = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchManger.setOnQueryTextListener(queryListener);
    }

}
