/*
 * Shows podcast search results in a two-column grid and requests them when the view is created,
 * using AppConfig.searchText and the current page. PodcastResultListener and CallbackDispatcher
 * handle the replies and fill items and adapter. updateEmptyView switches between the grid and an
 * empty layout whose retry goes through PodcastSearchRetryListener. spanCount holds the native ad
 * position, rounded up to an even number, for span sizing.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SearchQueryListener;

import com.dc.radio.R;
import com.google.android.gms.ads.AdLoader;

import app.callback.CallbackDispatcher;
import callback.ListScrollListener;
import app.radio.ContentLoadTask;
import ui.SpanLookup;

import adapter.SearchAdapter;

import java.util.ArrayList;

import config.AppConfig;
import lantevik.voxradio.activity.MainActivity;
import listeners.PodcastsListener;
import utils.ApiClient;

public class SearchFragment extends Fragment {

    public RecyclerView list;
    public ApiClient connection;
    public ProgressBar progress;
    public SearchAdapter adapter;
    public ArrayList items;
    public FrameLayout emptyContainer;
    public GridLayoutManager gridManager;
    public String emptyMessage;
    /**
     * spanCount stays 0 when native ads are off. Otherwise it holds the even ad position set in
     * onCreateView.
     */
    public int spanCount = 0, page = 1;
    public Boolean isLoading = false, hasMore = false, isAdLoaded = false;
    public boolean isOver = false;
    public Boolean isLoadingMore = false;
    public AdLoader adLoader;
    public final ArrayList nativeAds = new ArrayList<>();
    /**
     * Attached to the toolbar SearchView in onCreateOptionsMenu.
     */
    public final SearchQueryListener queryListener = new SearchQueryListener(this, 0);

    public static final int DEFAULT_INDEX = 0;

    public SearchFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list_normal, container, false);
        ((MainActivity) requireActivity()).getSupportActionBar().setTitle(getString(R.string.search_podcasts));
        ((MainActivity) requireActivity()).updateNavBadges(5);

        // Item and ad callbacks for this screen go through PodcastResultListener.
        connection = new ApiClient(requireActivity(), new PodcastResultListener(this));
        items = new ArrayList<>();

        progress = rootView.findViewById(R.id.pb);
        emptyContainer = rootView.findViewById(R.id.fl_empty);
        list = rootView.findViewById(R.id.rv);

        getActivity();
        // Two columns. SpanLookup decides how many of them each position spans.
        gridManager = new GridLayoutManager(getActivity(), 2);
        gridManager.setSpanSizeLookup(new SpanLookup(4, this));
        list.setLayoutManager(gridManager);
        list.setItemAnimator(new DefaultItemAnimator());
        list.setHasFixedSize(true);

        list.addOnScrollListener( new ListScrollListener(this, gridManager,10));

        // Keep the position even so it lines up with the two-column grid
        if (Boolean.TRUE.equals(AppConfig.nativeAdsEnabled)){
            spanCount = AppConfig.nativeAdPosition;
            // DEFAULT_INDEX is 0, so odd positions are rounded up. A position of 5 becomes 6, and
            // 4 stays 4.
            if (spanCount % 2 != DEFAULT_INDEX) {
                spanCount++;
            }
        }

        // Runs after spanCount is set, so the grid lookup already has the ad position when results
        // arrive.
        loadPodcasts();
        setHasOptionsMenu(true);
        return rootView;
    }

    public void loadPodcasts(){
        if (connection.isNetworkAvailable()) {
            // The extra "search" argument is passed along with the global search text. The
            // response goes to CallbackDispatcher with this fragment.
            new ContentLoadTask((PodcastsListener) new CallbackDispatcher(this, 11), connection.buildRequest("podcasts_list", page, "", "", AppConfig.searchText,
                    "", AppConfig.userId,  "", "", "", "", "", "", "search", null)).execute();
        } else {
            emptyMessage = getString(R.string.err_internet_not_connected);
            // With no network, the error text appears only if no results are already shown.
            updateEmptyView();
        }
    }

    public void updateEmptyView() {
        if (items.isEmpty()) {
            list.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            progress.setVisibility(View.INVISIBLE);
            // Clearing first keeps repeated calls from stacking several empty layouts.
            emptyContainer.removeAllViews();
            @SuppressLint("InflateParams")
            View view = ((LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_empty, null);
            TextView emptyMsg = view.findViewById(R.id.tv_empty_msg);
            emptyMsg.setText(emptyMessage);
            View llEmptyMsgTry = view.findViewById(R.id.ll_empty_try);
            llEmptyMsgTry.setOnClickListener(new androidx.lantevik.view.PodcastSearchRetryListener(this, 21));
            emptyContainer.addView(view);
        } else {
            list.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            // Unlike the radio screen, the progress bar is set to GONE here rather than INVISIBLE.
            progress.setVisibility(View.GONE);
        }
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
