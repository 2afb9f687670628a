/*
 * Shows podcasts in a two-column grid, either for one home collection or as the paged podcast
 * list. onCreateView picks the mode from the "id" argument, builds the ApiClient with
 * PodcastListCallbacks, and sets up the grid. In list mode only, it also adds a load-more scroll
 * listener, then calls loadPodcasts. loadPodcasts runs a ContentLoadTask whose result goes to a
 * ResultHandler. When offline, it shows a message through updateEmptyView, whose retry button
 * loads again.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dc.radio.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

import app.callback.CallbackDispatcher;
import app.callback.LoadMoreScrollListener;
import app.home.ResultHandler;
import app.radio.ContentLoadTask;

import adapter.SearchAdapter;

import java.util.ArrayList;

import config.AppConfig;
import listeners.PodcastsListener;
import items.PodcastItem;
import utils.ApiClient;

public class PodcastListFragment extends Fragment {
    public RecyclerView recyclerView;
    public FrameLayout emptyLayout;
    public GridLayoutManager layoutManager;
    public ArrayList<PodcastItem> items;
    public SearchAdapter adapter;
    public ProgressBar progressBar;
    public ApiClient api;
    public String collectionId = "", emptyMessage;
    /**
     * columnCount holds the even native ad position worked out in onCreateView and stays 0 when
     * native ads are off; page starts at 1 and is sent with each request.
     */
    public int columnCount = 0, page = 1;
    /**
     * isHomeCollections is true exactly when the "id" argument is non-empty, and it picks both the
     * request type and whether paging is wired up.
     */
    public Boolean isLoadingMore = false, isRefreshing = false, hasMore = false, isHomeCollections = false;
    public boolean isOver = false;
    public AdLoader adLoader;
    public final ArrayList<NativeAd> nativeAds = new ArrayList<>();

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menu.clear();
        menuInflater.inflate(R.menu.menu_search, menu);
        menu.findItem(R.id.menu_search).setShowAsAction(
                MenuItem.SHOW_AS_ACTION_IF_ROOM |
                        MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

        SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setOnQueryTextListener(searchListener);
    }

    /**
     * This is a field initializer, so the listener exists before onCreateOptionsMenu uses it even
     * though it is declared after it.
     */
    public final CallbackDispatcher searchListener = new CallbackDispatcher(this ,6);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list_normal, container, false);
        api = new ApiClient(getActivity(), new PodcastListCallbacks(this));

        // A bundle without an "id" gives an empty collectionId and list mode; a missing bundle lands
        // in the catch, which does the same.
        try {
            collectionId = getArguments().getString("id", "");
            // Any non-empty id, such as "7", selects home-collection mode.
            isHomeCollections = !collectionId.isEmpty();
        } catch (Exception e) {
            collectionId = "";
            isHomeCollections = false;
            e.printStackTrace();
        }

        items = new ArrayList<>();
        progressBar = rootView.findViewById(R.id.pb);
        emptyLayout = rootView.findViewById(R.id.fl_empty);
        recyclerView = rootView.findViewById(R.id.rv);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        // The span lookup is given the same column count of 2 as the layout manager, plus the
        // fragment.
        layoutManager.setSpanSizeLookup(new GridSpanLookup(2,this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        // Only list mode gets the load-more listener; a home collection's grid never triggers it.
        if (!isHomeCollections) {
            recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, layoutManager, 6));
        }

        // Native ad position is rounded up to an even value for the two-column grid
        if (Boolean.TRUE.equals(AppConfig.nativeAdsEnabled)) {
            columnCount = AppConfig.nativeAdPosition;
            // For example, a position of 5 becomes 6, while 4 stays 4.
            if (columnCount % 2 != 0) {
                columnCount += 1;
            }
        }
        loadPodcasts();
        setHasOptionsMenu(true);
        return rootView;
    }

    public final void loadPodcasts() {
        if (api.isNetworkAvailable()) {
            // The current page goes into the request for both types; collectionId is empty in list
            // mode.
            String type = isHomeCollections ? "home_collections" : "podcasts_list";
            new ContentLoadTask((PodcastsListener) new ResultHandler(this, 3),
                    api.buildRequest(type,page,collectionId,"","","","","","","","","","","",null)).execute();
        } else {
            // The message must be set before updateEmptyView copies it into the empty layout.
            emptyMessage = getString(R.string.err_internet_not_connected);
            updateEmptyView();
        }
    }

    public final void updateEmptyView() {
        if (!items.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // Here the progress bar becomes GONE, while the empty branch below only makes it
            // INVISIBLE.
            progressBar.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);

            // Old children are removed first, so repeated calls show one empty layout, not
            // several.
            emptyLayout.removeAllViews();
            View rootView = ((LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.layout_empty, null);
            ((TextView) rootView.findViewById(R.id.tv_empty_msg)).setText(emptyMessage);
            // Retry calls loadPodcasts directly, with the same mode and page as before.
            rootView.findViewById(R.id.ll_empty_try).setOnClickListener(v -> loadPodcasts());
            emptyLayout.addView(rootView);
        }
    }
}
