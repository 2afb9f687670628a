/*
 * Adapts callbacks from several loaders and widgets to one host object whose type is fixed by the
 * integer kind given at construction; each method casts host to the type its branch expects, so a
 * kind paired with the wrong host fails with ClassCastException. onLoadResult takes one page of a
 * list load, drops it when the fragment has no activity, then tells apart a failed call, a
 * rejected key, an empty page and real data. Data is appended to the host's items, and the first
 * load builds a new adapter while later loads only notify the existing one. onStart shows a
 * loading state, and onQueryTextSubmit opens or reloads a search.
 */
package app.home;

import okhttp3.Route;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dc.radio.R;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import adapter.CategoryAdapter;
import adapter.PageAdapter;
import adapter.SearchAdapter;
import app.util.ApiConfig;
import app.ui2.HomeFragment;
import app.ui3.HomeSectionCallbacks;
import app.ui3.CountriesFragment;
import app.ui3.HomeSectionFragment;
import app.ui3.LatestFragment;
import app.ui3.MostPlayedFragment;
import app.ui3.PodcastListCallbacks;
import app.ui3.PodcastListFragment;
import config.AppConfig;
import fragments.FavoritesFragment;
import fragments.ItemListFragment;
import fragments.ListCallbacks;
import items.CountryItem;
import items.PodcastItem;
import listeners.CountryListener;
import listeners.FilterListener;
import listeners.PodcastsListener;
import listeners.RadioListener;
import listeners.ResultListener;
import lantevik.voxradio.activity.RadioByActivity;
import search.RadioSearchFragment;
import search.SearchResultListener;
import view.ErrorDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * kind selects the host: 0 a HomeBannerAdapter, 1 a HomeFragment, 2 a LatestFragment, 3 a
 * PodcastListFragment, 4 a HomeSectionFragment, 5 a MostPlayedFragment, 7 a CountriesFragment, 8 a
 * RadioSearchFragment and 10 a set of Route objects; onActionResult always, and the default
 * branches of onStart and onQueryTextSubmit, expect an ApiConfig or ItemListFragment host instead.
 */
public final class ResultHandler implements ResultListener, SearchView.OnQueryTextListener, RadioListener, PodcastsListener, CountryListener, FilterListener {
    /**
     * Neither field changes after construction, so one handler stays bound to one host.
     */
    public final int kind;
    public final Object host;

    public ResultHandler(Object host, int kind) {
        super();
        this.kind = kind;
        this.host = host;
    }

    /**
     * status "1" means the call succeeded and authKey "-1" means the key was rejected; both are
     * compared with equals before list is read, so neither may be null, and list must be non-null
     * whenever status is "1" and authKey is not "-1".
     */
    @Override
    public final void onLoadResult(String status, String authKey, String message, ArrayList list) {
        // Loop index for copying items one at a time in kinds 3 and 7.
        int k = 0;
        int kind = this.kind;
        Object host = this.host;
        switch (kind) {
            case 2: {
                LatestFragment latestFragment = (LatestFragment) host;
                // Once the fragment has no activity the result is dropped before any view or
                // string is touched; this early return also skips the isLoading reset at the end
                // of the case.
                if (latestFragment.getActivity() == null) {
                    return;
                }
                if (status.equals("1")) {
                    if (!authKey.equals("-1")) {
                        // An empty page marks the list finished and shows the no-data message;
                        // items already loaded are kept.
                        if (list.isEmpty()) {
                            latestFragment.isOver = true;
                            latestFragment.errorMessage = latestFragment.getString(R.string.err_no_data_found);
                            latestFragment.setEmpty();
                        } else if (latestFragment.page == AppConfig.pageLimit) {
                            latestFragment.isOver = true;
                        } else {
                            latestFragment.items.addAll(list);
                            // Only during a load-more while AppConfig.playSource is "latest_page":
                            // the shared radioList is replaced by all loaded items and an empty
                            // PodcastItem is posted on the default EventBus; a failed post is
                            // printed and the load still completes.
                            if (Boolean.TRUE.equals(latestFragment.isLoadingMore) && AppConfig.playSource.equals("latest_page")) {
                                AppConfig.radioList.clear();
                                AppConfig.radioList.addAll(latestFragment.items);
                                try {
                                    EventBus.getDefault().post(new PodcastItem("", "", null));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // page advances only on this branch, after a non-empty page under the
                            // limit was added.
                            latestFragment.page++;
                            // The first load builds a fresh PageAdapter and starts the layout
                            // animation; later loads take the else branch and only notify the
                            // existing adapter.
                            if (Boolean.FALSE.equals(latestFragment.isLoadingMore)) {
                                PageAdapter pageAdapter = new PageAdapter(latestFragment.getActivity(), latestFragment.items, latestFragment.callbacks());
                                latestFragment.adapter = pageAdapter;
                                latestFragment.recyclerView.setAdapter(pageAdapter);
                                latestFragment.recyclerView.scheduleLayoutAnimation();
                                latestFragment.setEmpty();
                                // Native ads are requested only when they are enabled, adNetwork
                                // is none of the three excluded names, the list holds at least 10
                                // items and the app is not ad-free; with 9 items nothing is
                                // requested.
                                if (Boolean.TRUE.equals(AppConfig.nativeAdsEnabled && !AppConfig.adNetwork.equals("zenvovel") && !AppConfig.adNetwork.equals("startapp") && !AppConfig.adNetwork.equals("iron") && latestFragment.items.size() >= 10) && Boolean.TRUE.equals(!AppConfig.isAdFree)) {
                                    AdLoader.Builder builder = new AdLoader.Builder(latestFragment.requireActivity(), AppConfig.nativeAdId);
                                    Bundle extras = new Bundle();
                                    // Unless the consent status is PERSONALIZED, the extras carry
                                    // npa=1, which asks for non-personalized ads.
                                    if (ConsentInformation.getInstance(latestFragment.getActivity()).getConsentStatus() != ConsentStatus.PERSONALIZED) {
                                        extras.putString("npa", "1");
                                    }
                                    // For "admob" the consent extras go to the AdMob adapter; for
                                    // any other network the AdMob adapter gets an empty bundle and
                                    // the consent extras go to the Facebook mediation adapter.
                                    AdRequest request = AppConfig.adNetwork.equals("admob") ? new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build() : new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, new Bundle()).addNetworkExtrasBundle(FacebookMediationAdapter.class, extras).build();
                                    // The loader is kept on the fragment, the fragment's callbacks
                                    // object receives each native ad, and loadAds asks for at most
                                    // 5.
                                    latestFragment.adLoader = builder.forNativeAd(latestFragment.callbacks()).build();
                                    latestFragment.adLoader.loadAds(request, 5);
                                }
                            } else {
                                latestFragment.adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // A rejected key shows an error dialog with the server's message and
                        // leaves items and page untouched.
                        new ErrorDialog(latestFragment.getActivity(), latestFragment.getString(R.string.err_unauthorized_access), message);
                    }
                } else {
                    // Any status other than "1" shows the connection error; isOver is not set
                    // here, unlike kinds 3 and 7.
                    latestFragment.errorMessage = latestFragment.getString(R.string.err_server_not_connected);
                    latestFragment.setEmpty();
                }
                // Cleared on every path past the activity check, errors included.
                latestFragment.isLoading = false;
                return;
            }
            case 3: {
                PodcastListFragment podcastListFragment = (PodcastListFragment) host;
                if (podcastListFragment.getActivity() == null) {
                    return;
                }
                if (status.equals("1")) {
                    if (!authKey.equals("-1")) {
                        // Empty pages are handled as in kind 2, but this kind has no pageLimit
                        // check.
                        if (list.isEmpty()) {
                            podcastListFragment.isOver = true;
                            podcastListFragment.emptyMessage = podcastListFragment.getString(R.string.err_no_data_found);
                            podcastListFragment.updateEmptyView();
                        } else {
                            // Each item is appended and, with native ads on, a null slot follows
                            // whenever the count of items since the last null is a multiple of
                            // columnCount, which must not be zero. With columnCount 3 and an empty
                            // list: after C the size is 3 and lastIndexOf(null) is -1, so 3 % 3 is
                            // 0 and null goes at index 3; D then gives size 5, 5 - 4 = 1, so no
                            // null. The nulls thus close each full row.
                            while (k < list.size()) {
                                podcastListFragment.items.add((PodcastItem) list.get(k));
                                if (Boolean.TRUE.equals(AppConfig.nativeAdsEnabled)) {
                                    int size = podcastListFragment.items.lastIndexOf(null);
                                    if ((podcastListFragment.items.size() - (size + 1)) % podcastListFragment.columnCount == 0) {
                                        podcastListFragment.items.add(null);
                                    }
                                }
                                ++k;
                            }
                            podcastListFragment.page++;
                            // isRefreshing false means a first load, which builds a SearchAdapter
                            // with a fresh PodcastListCallbacks; otherwise the current adapter is
                            // only notified.
                            if (Boolean.FALSE.equals(podcastListFragment.isRefreshing)) {
                                SearchAdapter searchAdapter = new SearchAdapter(podcastListFragment.getActivity(), podcastListFragment.items, new PodcastListCallbacks(podcastListFragment));
                                podcastListFragment.adapter = searchAdapter;
                                podcastListFragment.recyclerView.setAdapter(searchAdapter);
                                podcastListFragment.updateEmptyView();
                                // Unlike kinds 2, 4 and 8, this check excludes one more network
                                // name and does not consult AppConfig.isAdFree; the 10-item count
                                // includes any null slots added above.
                                if (Boolean.TRUE.equals(AppConfig.nativeAdsEnabled && !AppConfig.adNetwork.equals("applovins") && !AppConfig.adNetwork.equals("startapp") && !AppConfig.adNetwork.equals("zenvovel") && !AppConfig.adNetwork.equals("iron")) && podcastListFragment.items.size() >= 10) {
                                    AdLoader.Builder builder = new AdLoader.Builder(podcastListFragment.requireActivity(), AppConfig.nativeAdId);
                                    Bundle extras = new Bundle();
                                    if (ConsentInformation.getInstance(podcastListFragment.getActivity()).getConsentStatus() != ConsentStatus.PERSONALIZED) {
                                        extras.putString("npa", "1");
                                    }
                                    AdRequest request = AppConfig.adNetwork.equals("admob") ? new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build() : new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, new Bundle()).addNetworkExtrasBundle(FacebookMediationAdapter.class, extras).build();
                                    podcastListFragment.adLoader = builder.forNativeAd(new PodcastListCallbacks(podcastListFragment)).build();
                                    podcastListFragment.adLoader.loadAds(request, 5);
                                }
                            } else {
                                podcastListFragment.adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        new ErrorDialog(podcastListFragment.getActivity(), podcastListFragment.getString(R.string.err_unauthorized_access), message);
                    }
                } else {
                    // A failed call marks the list finished and calls hideLoading on the adapter;
                    // that call is wrapped so a failure there, such as no adapter yet, still lets
                    // the error message show.
                    podcastListFragment.isOver = true;
                    try {
                        ((PodcastListFragment) host).adapter.hideLoading();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    podcastListFragment.emptyMessage = podcastListFragment.getString(R.string.err_server);
                    podcastListFragment.updateEmptyView();
                }
                // Both run on every path past the activity check, so hasMore is cleared even after
                // a successful page.
                podcastListFragment.progressBar.setVisibility(View.GONE);
                podcastListFragment.hasMore = false;
                return;
            }
            case 4: {
                HomeSectionFragment homeSectionFragment = (HomeSectionFragment) host;
                if (homeSectionFragment.getActivity() == null) {
                    return;
                }
                if (status.equals("1")) {
                    if (!authKey.equals("-1")) {
                        if (list.isEmpty()) {
                            homeSectionFragment.emptyMessage = homeSectionFragment.getString(R.string.err_no_data_found);
                            homeSectionFragment.updateEmptyView();
                        } else {
                            // Every non-empty result appends to items and installs a new
                            // PageAdapter; this kind has no page counter, isOver flag or load-more
                            // branch.
                            homeSectionFragment.items.addAll(list);
                            PageAdapter pageAdapter = new PageAdapter(homeSectionFragment.getActivity(), homeSectionFragment.items, new HomeSectionCallbacks(homeSectionFragment));
                            homeSectionFragment.adapter = pageAdapter;
                            homeSectionFragment.recyclerView.setAdapter(pageAdapter);
                            homeSectionFragment.recyclerView.scheduleLayoutAnimation();
                            homeSectionFragment.updateEmptyView();
                            // Same ad condition as kinds 2 and 8.
                            if (Boolean.TRUE.equals(AppConfig.nativeAdsEnabled && !AppConfig.adNetwork.equals("zenvovel") && !AppConfig.adNetwork.equals("startapp") && !AppConfig.adNetwork.equals("iron") && homeSectionFragment.items.size() >= 10) && Boolean.TRUE.equals(!AppConfig.isAdFree)) {
                                AdLoader.Builder builder = new AdLoader.Builder(homeSectionFragment.requireActivity(), AppConfig.nativeAdId);
                                Bundle extras = new Bundle();
                                if (ConsentInformation.getInstance(homeSectionFragment.getActivity()).getConsentStatus() != ConsentStatus.PERSONALIZED) {
                                    extras.putString("npa", "1");
                                }
                                AdRequest request = AppConfig.adNetwork.equals("admob") ? new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build() : new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, new Bundle()).addNetworkExtrasBundle(FacebookMediationAdapter.class, extras).build();
                                homeSectionFragment.adLoader = builder.forNativeAd(new HomeSectionCallbacks(homeSectionFragment)).build();
                                homeSectionFragment.adLoader.loadAds(request, 5);
                            }
                        }
                    } else {
                        new ErrorDialog(homeSectionFragment.getActivity(), homeSectionFragment.getString(R.string.err_unauthorized_access), message);
                    }
                } else {
                    // A failed call shows the generic server error, not the connection error used
                    // by kinds 2 and 8.
                    homeSectionFragment.emptyMessage = homeSectionFragment.getString(R.string.err_server);
                    homeSectionFragment.updateEmptyView();
                }
                homeSectionFragment.progressBar.setVisibility(View.GONE);
                return;
            }
            case 7: {
                // Follows the steps of kind 3, with CountryItem entries, a CategoryAdapter,
                // ListCallbacks, errorMessage and setEmpty in place of their podcast counterparts.
                CountriesFragment listFragment = (CountriesFragment) host;
                if (listFragment.getActivity() == null) {
                    return;
                }
                if (status.equals("1")) {
                    if (!authKey.equals("-1")) {
                        if (list.isEmpty()) {
                            listFragment.isOver = true;
                            // An empty page shows the no-category message rather than the no-data
                            // one.
                            listFragment.errorMessage = listFragment.getString(R.string.err_no_cat_found);
                            listFragment.setEmpty();
                        } else {
                            // Null slots are added per row exactly as in kind 3, so columnCount
                            // must not be zero here either.
                            while (k < list.size()) {
                                listFragment.items.add((CountryItem) list.get(k));
                                if (Boolean.TRUE.equals(AppConfig.nativeAdsEnabled)) {
                                    int lastIndex = listFragment.items.lastIndexOf(null);
                                    if ((listFragment.items.size() - (lastIndex + 1)) % listFragment.columnCount == 0) {
                                        listFragment.items.add(null);
                                    }
                                }
                                ++k;
                            }
                            listFragment.page++;
                            if (Boolean.FALSE.equals(listFragment.isRefreshing)) {
                                CategoryAdapter categoryAdapter = new CategoryAdapter(listFragment.getActivity(), listFragment.items, new ListCallbacks(listFragment));
                                listFragment.adapter = categoryAdapter;
                                listFragment.recyclerView.setAdapter(categoryAdapter);
                                listFragment.setEmpty();
                                // Like kind 3, this excludes one more network name and ignores
                                // isAdFree.
                                if (Boolean.TRUE.equals(AppConfig.nativeAdsEnabled && !AppConfig.adNetwork.equals("applovins") && !AppConfig.adNetwork.equals("startapp") && !AppConfig.adNetwork.equals("zenvovel") && !AppConfig.adNetwork.equals("iron")) && listFragment.items.size() >= 10) {
                                    AdLoader.Builder builder = new AdLoader.Builder(listFragment.requireActivity(), AppConfig.nativeAdId);
                                    Bundle extras = new Bundle();
                                    if (ConsentInformation.getInstance(listFragment.getActivity()).getConsentStatus() != ConsentStatus.PERSONALIZED) {
                                        extras.putString("npa", "1");
                                    }
                                    AdRequest request = AppConfig.adNetwork.equals("admob") ? new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build() : new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, new Bundle()).addNetworkExtrasBundle(FacebookMediationAdapter.class, extras).build();
                                    listFragment.adLoader = builder.forNativeAd(new ListCallbacks(listFragment)).build();
                                    listFragment.adLoader.loadAds(request, 5);
                                }
                            } else {
                                listFragment.adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        new ErrorDialog(listFragment.getActivity(), listFragment.getString(R.string.err_unauthorized_access), message);
                    }
                } else {
                    // isOver is set inside the try before hideLoading, so it is already set even
                    // if hideLoading throws.
                    try {
                        ((CountriesFragment) host).isOver = true;
                        ((CountriesFragment) host).adapter.hideLoading();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    listFragment.errorMessage = listFragment.getString(R.string.err_server);
                    listFragment.setEmpty();
                }
                // Unlike kind 3, this case also clears isLoading and does not touch hasMore.
                listFragment.progressBar.setVisibility(View.GONE);
                listFragment.isLoading = false;
                return;
            }
            // Reached for kind 8 and any other unlisted kind; the host must be a RadioSearchFragment.
            default: {
                RadioSearchFragment searchFragment = (RadioSearchFragment) host;
                if (searchFragment.getActivity() == null) {
                    return;
                }
                if (status.equals("1")) {
                    if (!authKey.equals("-1")) {
                        if (list.isEmpty()) {
                            searchFragment.isOver = true;
                            searchFragment.emptyMessage = searchFragment.getString(R.string.err_no_data_found);
                            searchFragment.updateEmptyView();
                        } else if (searchFragment.page == AppConfig.pageLimit) {
                            searchFragment.isOver = true;
                        } else {
                            searchFragment.items.addAll(list);
                            // The play queue is refreshed only when playSource is "searchradio".
                            if (Boolean.TRUE.equals(searchFragment.isLoadingMore) && AppConfig.playSource.equals("searchradio")) {
                                AppConfig.radioList.clear();
                                AppConfig.radioList.addAll(searchFragment.items);
                                try {
                                    EventBus.getDefault().post(new PodcastItem("", "", null));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            searchFragment.page++;
                            if (Boolean.FALSE.equals(searchFragment.isLoadingMore)) {
                                PageAdapter pageAdapter = new PageAdapter(searchFragment.getActivity(), searchFragment.items, new SearchResultListener(searchFragment));
                                searchFragment.adapter = pageAdapter;
                                // searchFragment.list is the fragment's RecyclerView, unrelated to
                                // this method's list parameter.
                                searchFragment.list.setAdapter(pageAdapter);
                                searchFragment.list.scheduleLayoutAnimation();
                                searchFragment.updateEmptyView();
                                if (Boolean.TRUE.equals(AppConfig.nativeAdsEnabled && !AppConfig.adNetwork.equals("zenvovel") && !AppConfig.adNetwork.equals("startapp") && !AppConfig.adNetwork.equals("iron") && searchFragment.items.size() >= 10) && Boolean.TRUE.equals(!AppConfig.isAdFree)) {
                                    AdLoader.Builder builder = new AdLoader.Builder(searchFragment.requireActivity(), AppConfig.nativeAdId);
                                    Bundle extras = new Bundle();
                                    if (ConsentInformation.getInstance(searchFragment.getActivity()).getConsentStatus() != ConsentStatus.PERSONALIZED) {
                                        extras.putString("npa", "1");
                                    }
                                    AdRequest request = AppConfig.adNetwork.equals("admob") ? new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build() : new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, new Bundle()).addNetworkExtrasBundle(FacebookMediationAdapter.class, extras).build();
                                    searchFragment.adLoader = builder.forNativeAd(new SearchResultListener(searchFragment)).build();
                                    searchFragment.adLoader.loadAds(request, 5);
                                }
                            } else {
                                searchFragment.adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        new ErrorDialog(searchFragment.getActivity(), searchFragment.getString(R.string.err_unauthorized_access), message);
                    }
                } else {
                    searchFragment.emptyMessage = searchFragment.getString(R.string.err_server_not_connected);
                    searchFragment.updateEmptyView();
                }
                // Like kind 2, the progress view is left as it is; only isLoading is cleared.
                searchFragment.isLoading = false;
            }
        }
    }

    /**
     * Needs a HomeBannerAdapter host (kind 0); position indexes its banners and must be in range,
     * and str is ignored. The opened activity gets the banner string resource as type, plus the
     * banner's id and name.
     */
    @Override
    public final void onClick(int position, String str) {
        HomeBannerAdapter am = (HomeBannerAdapter) host;
        Intent intent = new Intent(am.context, RadioByActivity.class);
        intent.putExtra("type", am.context.getString(R.string.banner));
        intent.putExtra("id", am.banners.get(position).id);
        intent.putExtra("name", am.banners.get(position).name);
        am.context.startActivity(intent);
    }

    /**
     * Needs the Set<Route> host made by the no-argument constructor; the cast is unchecked, and
     * the lock is this handler, so it orders only calls made through this method. Removing an
     * absent route leaves the set unchanged.
     */
    public final synchronized void removeRoute(Route route) {
        ((Set<Route>) host).remove(route);
    }

    /**
     * Only kind 5 reports text changes as handled; every other kind returns false and does nothing
     * else.
     */
    @Override
    public final boolean onQueryTextChange(String str) {
        switch (kind) {
            case 5 -> {
                return true;
            }
            default -> {
                return false;
            }
        }
    }

    /**
     * Kinds 1 and 5 open a RadioSearchFragment over the current screen; any other kind reloads an
     * ItemListFragment with the new query.
     */
    @Override
    public final boolean onQueryTextSubmit(String str) {
        int kind = this.kind;
        Object host = this.host;
        switch (kind) {
            case 1 -> {
                // Only spaces are encoded: "jazz fm" becomes "jazz%20fm", while other characters
                // pass through unchanged.
                AppConfig.searchText = str.replace(" ", "%20");
                RadioSearchFragment fragment = new RadioSearchFragment();
                HomeFragment fragm = (HomeFragment) host;
                FragmentManager mgr = fragm.getParentFragmentManager();
                FragmentTransaction transaction = mgr.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // Kind 1 hides the fragment found under the nav_home tag in the parent manager,
                // not necessarily host itself.
                transaction.hide(mgr.findFragmentByTag(fragm.getString(R.string.nav_home)));
                transaction.add(R.id.fragment, fragment, fragm.getString(R.string.search));
                // Adding the transaction to the back stack under the search tag lets Back undo it
                // as a whole.
                transaction.addToBackStack(fragm.getString(R.string.search));
                transaction.commit();
                // Returns true, reporting the submit as handled, whereas kind 5 returns false and
                // leaves SearchView free to take its default action too.
                return true;
            }
            case 5 -> {
                AppConfig.searchText = str.replace(" ", "%20");
                RadioSearchFragment fragment = new RadioSearchFragment();
                MostPlayedFragment fragm = (MostPlayedFragment) host;
                FragmentManager manager = fragm.getParentFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // Hides the list shown, so that Back restores it.
                transaction.hide(fragm);
                transaction.add(R.id.fragment, fragment, fragm.getString(R.string.search));
                transaction.addToBackStack(fragm.getString(R.string.search));
                transaction.commit();
                return false;
            }
            default -> {
                // Offline, only a toast is shown and the current list stays; online, the query
                // restarts from page 1 with isOver cleared. true is returned either way.
                ItemListFragment holder = (ItemListFragment) host;
                if (holder.networkChecker.isNetworkAvailable()) {
                    holder.page = 1;
                    holder.isOver = false;
                    AppConfig.searchText = str.replace(" ", "%20");
                    // The adapter is told of the cleared list before loadData is called; when no
                    // adapter exists yet the notify is skipped.
                    holder.items.clear();
                    if (holder.adapter != null) {
                        holder.adapter.notifyDataSetChanged();
                    }
                    holder.loadData();
                } else {
                    Toast.makeText(holder.getActivity(), holder.getResources().getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        }
    }

    /**
     * Always needs an ApiConfig host whatever kind is, with a ProgressDialog in holder and an
     * Activity in store. The dialog is dismissed first if showing. On status "1", authKey "1" also
     * finishes the activity and those below it in its task with the same affinity, and the server
     * message is toasted either way; any other status toasts the connection error.
     */
    @Override
    public final void onActionResult(String status, String authKey, String message) {
        Object host = this.host;
        ApiConfig config = (ApiConfig) host;
        if (((ProgressDialog) config.holder).isShowing()) {
            ((ProgressDialog) config.holder).dismiss();
        }
        if (status.equals("1")) {
            if (authKey.equals("1")) {
                ActivityCompat.finishAffinity((Activity) ((ApiConfig) host).store);
            }
            Toast.makeText((Activity) ((ApiConfig) host).store, message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText((Activity) ((ApiConfig) host).store, ((Activity) ((ApiConfig) host).store).getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Arrow cases do not fall through, so exactly one branch runs. For the list kinds the loading
     * state appears only while items is empty, hiding the empty view and the list behind the
     * progress bar; a load into a non-empty list leaves the list visible.
     */
    @Override
    public final void onStart() {
        int kind = this.kind;
        Object host = this.host;
        switch (kind) {
            case 2 -> {
                LatestFragment latestFragment = (LatestFragment) host;
                if (latestFragment.items.isEmpty()) {
                    latestFragment.emptyLayout.setVisibility(View.GONE);
                    latestFragment.recyclerView.setVisibility(View.GONE);
                    latestFragment.progressBar.setVisibility(View.VISIBLE);
                }
            }
            case 3 -> {
                PodcastListFragment podcastListFragment = (PodcastListFragment) host;
                if (podcastListFragment.items.isEmpty()) {
                    podcastListFragment.emptyLayout.setVisibility(View.GONE);
                    podcastListFragment.recyclerView.setVisibility(View.GONE);
                    podcastListFragment.progressBar.setVisibility(View.VISIBLE);
                }
            }
            case 4 -> {
                HomeSectionFragment homeSectionFragment = (HomeSectionFragment) host;
                if (homeSectionFragment.items.isEmpty()) {
                    homeSectionFragment.emptyLayout.setVisibility(View.GONE);
                    homeSectionFragment.recyclerView.setVisibility(View.GONE);
                    homeSectionFragment.progressBar.setVisibility(View.VISIBLE);
                }
            }
            case 7 -> {
                CountriesFragment listFragment = (CountriesFragment) host;
                if (listFragment.items.isEmpty()) {
                    listFragment.emptyLayout.setVisibility(View.GONE);
                    listFragment.recyclerView.setVisibility(View.GONE);
                    listFragment.progressBar.setVisibility(View.VISIBLE);
                }
            }
            // Kind 8 uses the search fragment's own field names: emptyContainer, list and
            // progress.
            case 8 -> {
                RadioSearchFragment searchFragment = (RadioSearchFragment) host;
                if (searchFragment.items.isEmpty()) {
                    searchFragment.emptyContainer.setVisibility(View.GONE);
                    searchFragment.list.setVisibility(View.GONE);
                    searchFragment.progress.setVisibility(View.VISIBLE);
                }
            }
            // Every unlisted kind, including 0, 1, 5 and 10, lands here and needs an ApiConfig
            // host; the ProgressDialog is shown with the loading text and cannot be cancelled by
            // the user, and onActionResult dismisses it when still showing.
            default -> {
                ApiConfig config = (ApiConfig) host;
                ((ProgressDialog) config.holder).setMessage(((Activity) config.store).getString(R.string.loading));
                ((ProgressDialog) config.holder).setIndeterminate(false);
                ((ProgressDialog) config.holder).setCancelable(false);
                ((ProgressDialog) config.holder).show();
            }
        }
    }

    /**
     * Builds the kind 10 form used by removeRoute: host starts as an empty LinkedHashSet, which
     * keeps insertion order and holds each route once.
     */
    public ResultHandler() {
        kind = 10;
        host = new LinkedHashSet<>();
    }
}
