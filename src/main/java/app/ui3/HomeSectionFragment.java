/*
 * Shows one home collection as a vertical list. onCreateView reads the collection id from the
 * arguments and builds an ApiClient whose HomeSectionCallbacks handle taps, play requests and
 * native ads. It then starts the first load. loadHomeSection sends a "home_collections" request
 * through a ContentLoadTask whose result goes to a ResultHandler; when offline, it sets an error
 * message and shows the empty view. Between onStart and onStop, CategoryItem events on EventBus
 * refresh the adapter.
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

import app.callback.ScrollChangeListener;
import app.home.ResultHandler;
import app.radio.ContentLoadTask;
import app.ui.DispatchHandler;
import adapter.PageAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import utils.ApiClient;
import app.util.ApiConfig;
import org.greenrobot.eventbus.EventBus;
import listeners.RadioListener;
import items.CategoryItem;

public class HomeSectionFragment extends Fragment {
    public ApiConfig dataHelper;
    public ProgressBar progressBar;
    public ApiClient api;
    public FrameLayout emptyLayout;
    public RecyclerView recyclerView;
    public FloatingActionButton fab;
    public ArrayList items;
    public PageAdapter adapter;
    public AdLoader adLoader;
    public String collectionId = "", emptyMessage;
    /**
     * onCreateView replaces this with "homesec" plus the collection id, so id "12" gives
     * "homesec12"; the callbacks compare this key with the current play source.
     */
    public String sectionKey = "homesec";
    /**
     * HomeSectionCallbacks appends each loaded native ad here and later passes the whole list to
     * the adapter.
     */
    public final ArrayList<NativeAd> nativeAds = new ArrayList<>();

    /**
     * This is a field initializer, so the listener exists before onCreateOptionsMenu attaches it.
     */
    public final DispatchHandler searchListener = new DispatchHandler(this ,27);

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clearing first drops items already in the shared menu, so only this fragment's search
        // item shows.
        menu.clear();
        menuInflater.inflate(R.menu.menu_search, menu);
        menu.findItem(R.id.menu_search).setShowAsAction(
                MenuItem.SHOW_AS_ACTION_IF_ROOM |
                        MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

        SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setOnQueryTextListener(searchListener);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_latest, container, false);
        dataHelper = new ApiConfig(getActivity());
        // The callbacks hold this fragment so they can read items, sectionKey, adLoader and
        // adapter when taps or ads arrive.
        api = new ApiClient(getActivity(), new HomeSectionCallbacks(this));
        // The "id" argument becomes both the request's collection id and the suffix of sectionKey.
        collectionId = getArguments().getString("id");
        sectionKey = "homesec".concat(collectionId);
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
        recyclerView.addOnScrollListener(new ScrollChangeListener(this, layoutManager, 4));

        fab.setOnClickListener(new HomeSectionClickListener(this , 0));

        // The first load runs only after every view field is set, because the empty-view path
        // touches progressBar, recyclerView and emptyLayout.
        loadHomeSection();
        setHasOptionsMenu(true);
        return rootView;
    }

    public final void loadHomeSection() {
        if (api.isNetworkAvailable()) {
            // This request sends page 0; the collection id and the user id from ApiConfig are its
            // only other filled fields.
            new ContentLoadTask((RadioListener) new ResultHandler(this, 4),
                    api.buildRequest("home_collections", 0, collectionId,
                            "","","", dataHelper.getUid(),
                            "","","","","","","", null)).execute();
        } else {
            // The message must be set first, because updateEmptyView copies it into the inflated
            // layout.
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

            // Old children are removed before a fresh copy is added, so repeated calls leave one
            // empty layout.
            emptyLayout.removeAllViews();
            View rootView = ((LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_empty, null);
            ((TextView) rootView.findViewById(R.id.tv_empty_msg)).setText(emptyMessage);
            rootView.findViewById(R.id.ll_empty_try).setOnClickListener(new HomeSectionClickListener(this , 1));
            emptyLayout.addView(rootView);
        }
    }

    /**
     * Because the subscription is sticky, an event posted while the fragment was stopped still
     * arrives on the main thread right after onStart registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onListChange(CategoryItem categoryItem){
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Removing the sticky event stops it from being delivered again on a later register, here
        // or by any other subscriber.
        EventBus.getDefault().removeStickyEvent(categoryItem);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop pairs with onStart, so events arrive only while the
        // fragment is started.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
