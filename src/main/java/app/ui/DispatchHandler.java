/*
 * Routes many unrelated UI, network, ad and utility callbacks through one object. The int `kind`
 * chosen at construction picks the branch each callback takes, and the untyped `target` is cast to
 * whatever that branch needs, such as a fragment, an activity, a Uri, a Random or an AdSettings.
 * The list and dialog callbacks hide the same progress, empty and list views that onStart shows,
 * and they increment the owning screen's page counter. Static AppConfig values decide which ad
 * network, consent extras and native ads are used, and loaded interstitials are stored in static
 * holder fields. A kind and target that do not match fail at the first cast with a
 * ClassCastException.
 */
package app.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.dc.radio.R;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.internal.RecaptchaActivity;
import com.google.firebase.components.ComponentDiscoveryService;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.startapp.sdk.adsbase.StartAppAd;
import com.zenvovel.ads.interstitial.InterstitialAd;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.EnumMap;
import java.util.Objects;
import java.util.Random;

import lantevik.voxradio.activity.BillingConnectorActivity;
import lantevik.voxradio.activity.MainActivity;
import lantevik.voxradio.activity.NotificationActivity;
import lantevik.voxradio.activity.PodcastsByActivity;
import lantevik.voxradio.activity.ProfileActivity;
import lantevik.voxradio.activity.ProfileEditActivity;
import lantevik.voxradio.activity.SettingActivity;
import lantevik.voxradio.activity.SignUpActivity;

import app.ui3.CategoryAdListener;
import app.ui3.CategoryFragment;
import app.ui3.CountriesFragment;
import app.ui3.HomeSectionFragment;
import app.ui3.LatestCallbacks;
import app.ui3.LatestFragment;
import app.ui3.RecentFragment;
import app.ui3.MostPlayedFragment;
import app.ui3.PodcastListFragment;

import app.ui2.DashboardFragment;

import app.home.HomeAdapter;
import adapter.CategoryAdapter;
import adapter.LoadingHolder;
import adapter.PageAdapter;

import admob.InterstitialCallback;

import ads.InterstitialHolder;

import view.ErrorDialog;

import utils.ApiClient;

import androidx.appcompat.app.ActionBar;

import auth.AuthLogger;

import billing.BillingResponseCode;

import config.AppConfig;

import dialog.DialogBuilder;

import display.AdCallback;

import org.greenrobot.eventbus.EventBus;

import filter.ResultFilter;

import impression.ImpressionTracker;

import listeners.CategoryListener;
import listeners.FilterListener;
import listeners.HomeListener;
import listeners.RadioListener;

import logging.DebugLog;

import androidx.appcompat.view.menu.MenuBuilder;

import message.MessageDialog;

import items.CategoryItem;
import items.PodcastItem;


import app.util.ApiConfig;

import purchase.BillingResult;

import repository.ContentRepository;

import fragments.FavoritesFragment;
import fragments.ItemListFragment;
import screens.ItemListener;
import search.RadioSearchFragment;

import settings.AdSettings;
import settings.SettingsCallback;

import startapp.StartAppHolder;

import taskutil.ResultUtils;

import util.BundleUtils;

import zenvovel.ZenvovelAdHolder;

public final class DispatchHandler implements MenuBuilder.Callback, Continuation, SettingsCallback, ObjectConstructor, SearchView.OnQueryTextListener, FilterListener, CategoryListener, RadioListener, HomeListener {

    /**
     * Selects the branch in onActionResult, onLoadResult, onQueryTextChange, onQueryTextSubmit and
     * onStart. Any value not named in a switch falls into that switch's default branch, which
     * still casts target to one fixed type.
     */
    public int kind;
    /**
     * Receiver of every callback, held as Object; each method or branch casts it to the type it
     * expects, so it must agree with kind.
     */
    public Object target;

    /**
     * Stores the pair unchecked; nothing is cast until a callback runs.
     */
    public DispatchHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds its own target from kind: 8 leaves it null, 11 gives a Random used by randomInRange,
     * 13 gives an empty BitSet, and any other value, for example 5, gives a fresh AdSettings for
     * the set* methods to fill.
     */
    public DispatchHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                target = null;
            break;
            case 11:
                // Seeded from the clock, so two handlers created in the same millisecond yield
                // identical sequences.
                target = new Random(System.currentTimeMillis());
            break;
            case 13:
                target = new BitSet();
            break;
            default:
                target = new AdSettings();
            break;
        }
    }

    /**
     * Target is the Class object itself, not an instance of it.
     */
    public DispatchHandler() {
        this(ComponentDiscoveryService.class, 4);
    }

    /**
     * The argument is ignored; the result equals DispatchHandler(13) with a new empty BitSet.
     */
    public DispatchHandler(Object arg) {
        this(13);
    }

    /**
     * Configures the given behaviour and leaves target null. Each distance is clamped into [0, 1];
     * 0.1 and 0.6 already lie inside, so they pass through unchanged and the fade starts at 10%
     * and ends at 60% of the swipe.
     */
    public DispatchHandler(SwipeDismissBehavior<?> swipeDismissBehavior) {
        this.kind = 2;
        swipeDismissBehavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.1f), 1.0f));
        swipeDismissBehavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.6f), 1.0f));
        swipeDismissBehavior.setSwipeDirection(0);
    }

    /**
     * Kind 12 wraps a repository built from the client and config passed in.
     */
    public DispatchHandler(ApiClient apiClient, ApiConfig apiConfig) {
        this.kind = 12;
        this.target = new ContentRepository(apiClient, apiConfig);
    }

    /**
     * The built URI is returned whether the token task succeeded (its result goes through
     * checkResult) or failed (the error is logged). `target` must be a Uri.
     */
    @Override
    public Object then(Task task) {
        // Cast first, so a target that is not a Uri throws before the task is inspected.
        Uri uri = (Uri) this.target;
        AuthLogger logger = RecaptchaActivity.e;
        // buildUpon copies the Uri's parts, so both return paths give a new Uri equal in content
        // to target.
        Uri.Builder buildUpon = uri.buildUpon();
        if (task.isSuccessful()) {
            ResultUtils.checkResult(task.getResult());
            return buildUpon.build();
        }
        // String.valueOf turns a null exception message into the text "null", so concat cannot
        // throw a NullPointerException here.
        Log.e("RecaptchaActivity", "Unexpected error getting App Check token: ".concat(String.valueOf(task.getException().getMessage())));
        return buildUpon.build();
    }

    /**
     * Required by MenuBuilder.Callback; menu mode changes need no handling.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menuModel) {
    }

    /**
     * The target must be a MainActivity, since it is cast on from the listener type. It returns
     * false only when target is null; for any item id, known or not, the drawer is closed and true
     * is returned.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menuModel, MenuItem item) {
        NavigationView.OnNavigationItemSelectedListener listener = (NavigationView.OnNavigationItemSelectedListener) this.target;
        boolean handled = false;
        if (listener != null) {
            MainActivity activity = (MainActivity) listener;
            switch (item.getItemId()) {
                case R.id.nav_category:
                    // Recreating the fragment is skipped when its section is already active, but
                    // the badge update below still runs.
                    if (!activity.navCategories.isActive()) {
                        activity.showFragment(new CategoryFragment(), activity.getString(R.string.categories), activity.fragmentManager);
                    }
                    // Each section passes its own index; countries and podcasts both pass 5.
                    activity.updateNavBadges(3);
                    break;
                case R.id.nav_countries: {
                    // Countries has no active flag, so the action bar title is compared with the
                    // section name instead. requireNonNull throws if the activity has no action
                    // bar, and String.valueOf maps a null title to "null" so equals stays safe.
                    ActionBar supportActionBar = activity.getSupportActionBar();
                    Objects.requireNonNull(supportActionBar);
                    if (!String.valueOf(supportActionBar.getTitle()).equals(activity.getString(R.string.countries))) {
                        activity.showFragment(new CountriesFragment(), activity.getString(R.string.countries), activity.fragmentManager);
                    }
                    activity.updateNavBadges(5);
                    break;
                }
                case R.id.nav_home:
                    if (!activity.navHome.isActive()) {
                        activity.showFragment(new DashboardFragment(), activity.getString(R.string.dashboard), activity.fragmentManager);
                    }
                    activity.updateNavBadges(0);
                    break;
                case R.id.nav_latest:
                    if (!activity.navLatest.isActive()) {
                        activity.showFragment(new LatestFragment(), activity.getString(R.string.latest), activity.fragmentManager);
                    }
                    activity.updateNavBadges(1);
                    break;
                case R.id.nav_most:
                    if (!activity.navTrending.isActive()) {
                        activity.showFragment(new MostPlayedFragment(), activity.getString(R.string.trending), activity.fragmentManager);
                    }
                    activity.updateNavBadges(2);
                    break;
                case R.id.nav_podcasts: {
                    // Same title comparison as countries, against the podcasts string.
                    ActionBar supportActionBar = activity.getSupportActionBar();
                    Objects.requireNonNull(supportActionBar);
                    if (!String.valueOf(supportActionBar.getTitle()).equals(activity.getString(R.string.podcasts))) {
                        activity.showFragment(new PodcastListFragment(), activity.getString(R.string.podcasts), activity.fragmentManager);
                    }
                    activity.updateNavBadges(5);
                    break;
                }
                case R.id.nav_restore:
                    if (!activity.navRecent.isActive()) {
                        activity.showFragment(new RecentFragment(), activity.getString(R.string.recently), activity.fragmentManager);
                    }
                    activity.updateNavBadges(4);
                    break;
                case R.id.nav_settings:
                    // Starts settings and finishes this activity. overridePendingTransition(0, 0)
                    // is applied both after the start and after the finish, so neither the opening
                    // nor the closing animation plays.
                    activity.startActivity(new Intent(activity, SettingActivity.class));
                    activity.overridePendingTransition(0, 0);
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                    break;
                default:
                    break;
            }
            ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).closeDrawers();
            handled = true;
        }
        return handled;
    }

    @Override
    public void onActionResult(String str, String str2, String str3) {
        switch (this.kind) {
            case 17:
                if (str.equals("1")) {
                    MainActivity mainActivity = (MainActivity) this.target;
                    // Runs before the table rewrite, which reads the AppConfig statics that
                    // follow.
                    mainActivity.appSettings.update();
                    SQLiteDatabase sQLiteDatabase = mainActivity.dbHelper.database;
                    try {
                        // The table is emptied and then given one row, so it holds the current
                        // AppConfig values once. Any exception is printed and swallowed, and the
                        // interstitial loading below still runs.
                        sQLiteDatabase.delete("about", null, null);
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("email", (String) AppConfig.aboutInfo.email);
                        contentValues.put("author", (String) AppConfig.aboutInfo.author);
                        contentValues.put("contact", (String) AppConfig.aboutInfo.contact);
                        contentValues.put("website", (String) AppConfig.aboutInfo.website);
                        contentValues.put("description", (String) AppConfig.aboutInfo.description);
                        contentValues.put("developed", (String) AppConfig.aboutInfo.developed);
                        contentValues.put("ad_pub", AppConfig.adPublisherId);
                        contentValues.put("start_app_id", AppConfig.startAppId);
                        contentValues.put("iron_app_id", AppConfig.ironAppId);
                        contentValues.put("zenvovel_app_id", AppConfig.zenvovelAppId);
                        contentValues.put("ad_banner", AppConfig.bannerAdId);
                        contentValues.put("ad_inter", AppConfig.interstitialAdId);
                        contentValues.put("ad_native", AppConfig.nativeAdId);
                        contentValues.put("isbanner", AppConfig.isBanner);
                        contentValues.put("isinter", AppConfig.isInter);
                        contentValues.put("isNative", AppConfig.nativeAdsEnabled);
                        // Boxed so the Integer overload of ContentValues.put is used.
                        contentValues.put("click", Integer.valueOf(AppConfig.clickCount));
                        // Stored as text, unlike the other flags.
                        contentValues.put("islanguage", String.valueOf(AppConfig.isLanguage));
                        sQLiteDatabase.insert("about", null, contentValues);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Boolean.TRUE.equals treats a null isInter as off instead of throwing on
                    // unboxing.
                    if (Boolean.TRUE.equals(AppConfig.isInter)) {
                        String adNetwork = AppConfig.adNetwork;
                        int adType;
                        // A string switch throws a NullPointerException if adNetwork is null.
                        // Names not listed, such as "iron", map to -1, which matches no case
                        // below, so no interstitial is loaded.
                        switch (adNetwork) {
                            case "applovins":
                                adType = 0;
                                break;
                            case "admob":
                                adType = 1;
                                break;
                            case "startapp":
                                adType = 2;
                                break;
                            case "zenvovel":
                                adType = 3;
                                break;
                            default:
                                adType = -1;
                                break;
                        }

                        switch (adType) {
                            // Each loaded ad object is stored in a static holder field before
                            // loadAd is called, so it outlives this handler.
                            case 0:
                                (InterstitialHolder.maxInterstitialAd = new MaxInterstitialAd(AppConfig.interstitialAdId, mainActivity)).loadAd();
                                break;
                            case 1: {
                                // The AdMob and StartApp loads use the application context; the
                                // other two networks get the activity.
                                Context applicationContext = mainActivity.getApplicationContext();
                                AdRequest request;
                                // Unless consent is personalized, the request carries an AdMob
                                // extras bundle with npa set to "1", which asks for
                                // non-personalized ads.
                                if (ConsentInformation.getInstance(applicationContext).getConsentStatus() == ConsentStatus.PERSONALIZED) {
                                    request = new AdRequest.Builder().build();
                                } else {
                                    Bundle bundle = BundleUtils.bundleOf("npa", "1");
                                    request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
                                }
                                // The loaded ad, or the failure, is delivered to the
                                // InterstitialCallback, not returned here.
                                com.google.android.gms.ads.interstitial.InterstitialAd.load(applicationContext, AppConfig.interstitialAdId, request, new InterstitialCallback());
                                break;
                            }
                            case 2: {
                                Context applicationContext = mainActivity.getApplicationContext();
                                (StartAppHolder.interstitialAd = new StartAppAd(applicationContext)).loadAd();
                                break;
                            }
                            case 3:
                                (ZenvovelAdHolder.interstitialAd = new InterstitialAd(mainActivity, AppConfig.interstitialAdId)).loadAd();
                                break;
                        }
                    }
                    // On a non-"1" status kind 17 does nothing at all.
                    return;
                }
                return;
            case 21:
                ((ProfileEditActivity) this.target).progressDialog.dismiss();
                if (str.equals("1")) {
                    // Flag set only on success, together with clearing the picked image path; str3
                    // is shown as the server's message.
                    AppConfig.isProfileUpdated = Boolean.TRUE;
                    ((ProfileEditActivity) this.target).imagePath = "";
                    Toast.makeText((ProfileEditActivity) this.target, str3, Toast.LENGTH_SHORT).show();
                    return;
                }
                ProfileEditActivity profileEditActivity = (ProfileEditActivity) this.target;
                // Any status other than "1" shows a generic connection error and ignores str3.
                Toast.makeText(profileEditActivity, profileEditActivity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                return;
            default:
                // A toast appears only when both str and str2 are "1". For example, ("1", "0",
                // msg) shows nothing, but the progress is still hidden below.
                if (str.equals("1")) {
                    if (str2.equals("1")) {
                        Toast.makeText(((DialogBuilder) this.target).context, str3, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Activity activity = ((DialogBuilder) this.target).context;
                    Toast.makeText(activity, activity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                }
                ((DialogBuilder) this.target).hideProgress();
                return;
        }
    }

    @Override
    public void onLoadResult(String str, String str2, String str3, ArrayList arrayList) {
        switch (this.kind) {
            case 24:
                if (((CategoryFragment) this.target).getActivity() != null) {
                    if (str.equals("1")) {
                        if (!str2.equals("-1")) {
                            // An empty successful batch marks the list as finished with a "no
                            // categories" message.
                            if (arrayList.isEmpty()) {
                                ((CategoryFragment) this.target).isOver = Boolean.TRUE;
                                CategoryFragment categoryFragment = (CategoryFragment) this.target;
                                categoryFragment.errorMessage = categoryFragment.getString(R.string.err_no_cat_found);
                                ((CategoryFragment) this.target).setEmpty();
                            } else {
                                for (int i = 0; i < arrayList.size(); i++) {
                                    ((CategoryFragment) this.target).categoryList.add((CategoryItem) arrayList.get(i));
                                    // null entries mark the slots where native ads are shown
                                    if (Boolean.TRUE.equals(AppConfig.nativeAdsEnabled)) {
                                        // Counts the categories since the last null ad slot;
                                        // lastIndexOf returns -1 when there is none, so the count
                                        // is then the whole list. With an interval of 5, the fifth
                                        // category gives 5 - 0 = 5 and a null is appended at index
                                        // 5; five more give 11 - 6 = 5 and another null. The
                                        // interval must not be zero, or the modulo throws
                                        // ArithmeticException.
                                        int size = ((CategoryFragment) this.target).categoryList.size() - (((CategoryFragment) this.target).categoryList.lastIndexOf(null) + 1);
                                        if (size % ((CategoryFragment) this.target).nativeAdInterval == 0) {
                                            ((CategoryFragment) this.target).categoryList.add(null);
                                        }
                                    }
                                }
                                ((CategoryFragment) this.target).page++;
                                // isScroll false means a first load: a new adapter is built and
                                // native ads may be requested. Later pages only refresh the
                                // existing adapter.
                                if (Boolean.FALSE.equals(((CategoryFragment) this.target).isScroll)) {
                                    CategoryFragment categoryFragment2 = (CategoryFragment) this.target;
                                    categoryFragment2.adapter = new CategoryAdapter(categoryFragment2.getActivity(), ((CategoryFragment) this.target).categoryList, new CategoryAdListener((CategoryFragment) this.target));
                                    ((CategoryFragment) this.target).recyclerView.setAdapter(((CategoryFragment) this.target).adapter);
                                    ((CategoryFragment) this.target).setEmpty();
                                    // Native ads are requested only when they are enabled, the
                                    // network is none of the four names listed, and the list has
                                    // at least 10 entries, counting null slots.
                                    if (Boolean.TRUE.equals(AppConfig.nativeAdsEnabled.booleanValue() && !AppConfig.adNetwork.equals("applovins") && !AppConfig.adNetwork.equals("startapp") && !AppConfig.adNetwork.equals("zenvovel") && !AppConfig.adNetwork.equals("iron")) && ((CategoryFragment) this.target).categoryList.size() >= 10) {
                                        AdLoader.Builder builder = new AdLoader.Builder(((CategoryFragment) this.target).requireContext(), AppConfig.nativeAdId);
                                        Bundle bundle = new Bundle();
                                        if (ConsentInformation.getInstance(((CategoryFragment) this.target).getActivity()).getConsentStatus() != ConsentStatus.PERSONALIZED) {
                                            bundle.putString("npa", "1");
                                        }
                                        // For admob, the npa bundle goes to the AdMob adapter. For
                                        // other networks, AdMob gets an empty bundle and the
                                        // Facebook mediation adapter gets the npa bundle.
                                        AdRequest request = AppConfig.adNetwork.equals("admob") ? new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build() : new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, new Bundle()).addNetworkExtrasBundle(FacebookMediationAdapter.class, bundle).build();
                                        ((CategoryFragment) this.target).adLoader = builder.forNativeAd(new CategoryAdListener((CategoryFragment) this.target)).build();
                                        ((CategoryFragment) this.target).adLoader.loadAds(request, 5);
                                    }
                                } else {
                                    ((CategoryFragment) this.target).adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            CategoryFragment categoryFragment3 = (CategoryFragment) this.target;
                            // An unauthorized result still falls through to hide the progress bar
                            // and reset isLoading below.
                            new ErrorDialog(categoryFragment3.getActivity(), ((CategoryFragment) this.target).getString(R.string.err_unauthorized_access), str3);
                        }
                    } else {
                        ((CategoryFragment) this.target).isOver = Boolean.TRUE;
                        try {
                            ((CategoryFragment) this.target).adapter.getClass();
                            try {
                                LoadingHolder.loadingView.setVisibility(View.GONE);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                        CategoryFragment categoryFragment4 = (CategoryFragment) this.target;
                        categoryFragment4.errorMessage = categoryFragment4.getString(R.string.err_server);
                        ((CategoryFragment) this.target).setEmpty();
                    }
                    ((CategoryFragment) this.target).progressBar.setVisibility(View.GONE);
                    ((CategoryFragment) this.target).isLoading = Boolean.FALSE;
                    return;
                }
                return;
            case 26:
                if (((RecentFragment) this.target).getActivity() != null) {
                    if (str.equals("1")) {
                        if (!str2.equals("-1")) {
                            if (arrayList.isEmpty()) {
                                ((RecentFragment) this.target).isOver = Boolean.TRUE;
                                RecentFragment recentFragment = (RecentFragment) this.target;
                                recentFragment.emptyMessage = recentFragment.getString(R.string.err_no_data_found);
                                ((RecentFragment) this.target).updateEmptyView();
                            } else {
                                RecentFragment recentFragment = (RecentFragment) this.target;
                                // Once page equals the configured limit, the fetched batch is
                                // discarded, isOver is set, and the page is not incremented.
                                if (recentFragment.page == AppConfig.pageLimit) {
                                    recentFragment.isOver = Boolean.TRUE;
                                } else {
                                    ((RecentFragment) this.target).items.addAll(arrayList);
                                    // While loading more, and only when playback was started from
                                    // this page, the shared AppConfig.radioList is replaced with
                                    // the full accumulated list and an event is posted on the
                                    // default EventBus. Errors from posting are printed and
                                    // ignored.
                                    if (Boolean.TRUE.equals(((RecentFragment) this.target).isLoadingMore) && AppConfig.playSource.equals("recent_page")) {
                                        ArrayList recentList = AppConfig.radioList;
                                        recentList.clear();
                                        recentList.addAll(((RecentFragment) this.target).items);
                                        try {
                                            EventBus.getDefault().post(new CategoryItem(
                                                    "",
                                                    "",
                                                    null));
                                        } catch (Exception e4) {
                                            e4.printStackTrace();
                                        }
                                    }
                                    ((RecentFragment) this.target).page++;
                                    // isLoadingMore plays the same role here that isScroll plays
                                    // in the category branch.
                                    if (Boolean.FALSE.equals(((RecentFragment) this.target).isLoadingMore)) {
                                        recentFragment.adapter = new PageAdapter(recentFragment.getActivity(), ((RecentFragment) this.target).items, new LatestCallbacks((RecentFragment) this.target));
                                        ((RecentFragment) this.target).recyclerView.setAdapter(((RecentFragment) this.target).adapter);
                                        ((RecentFragment) this.target).recyclerView.scheduleLayoutAnimation();
                                        ((RecentFragment) this.target).updateEmptyView();

                                        Boolean valueOf4 = Boolean.TRUE;
                                        // Besides the network checks, which here do not exclude
                                        // "applovins", native ads also require that the app is not
                                        // ad-free.
                                        if (valueOf4.equals(AppConfig.nativeAdsEnabled.booleanValue() && !AppConfig.adNetwork.equals("zenvovel") && !AppConfig.adNetwork.equals("startapp") && !AppConfig.adNetwork.equals("iron") && ((RecentFragment) this.target).items.size() >= 10) && valueOf4.equals(!AppConfig.isAdFree)) {
                                            AdLoader.Builder builder2 = new AdLoader.Builder(((RecentFragment) this.target).requireContext(), AppConfig.nativeAdId);
                                            Bundle bundle2 = new Bundle();
                                            if (ConsentInformation.getInstance(((RecentFragment) this.target).getActivity()).getConsentStatus() != ConsentStatus.PERSONALIZED) {
                                                bundle2.putString("npa", "1");
                                            }
                                            AdRequest request2 = AppConfig.adNetwork.equals("admob") ? new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle2).build() : new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, new Bundle()).addNetworkExtrasBundle(FacebookMediationAdapter.class, bundle2).build();
                                            ((RecentFragment) this.target).adLoader = builder2.forNativeAd(new LatestCallbacks((RecentFragment) this.target)).build();
                                            ((RecentFragment) this.target).adLoader.loadAds(request2, 5);
                                        }
                                    } else {
                                        ((RecentFragment) this.target).adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        } else {
                            RecentFragment recentFragment = (RecentFragment) this.target;
                            new ErrorDialog(recentFragment.getActivity(), recentFragment.getString(R.string.err_unauthorized_access), str3);
                        }
                    } else {
                        RecentFragment recentFragment = (RecentFragment) this.target;
                        // Unlike the other branches, failure shows a connection message rather
                        // than the generic server error.
                        recentFragment.emptyMessage = recentFragment.getString(R.string.err_server_not_connected);
                        ((RecentFragment) this.target).updateEmptyView();
                    }
                    ((RecentFragment) this.target).isLoading = Boolean.FALSE;
                    return;
                }
                return;
            default:
                if (((ItemListFragment) this.target).getActivity() != null) {
                    if (str.equals("1")) {
                        if (!str2.equals("-1")) {
                            if (arrayList.isEmpty()) {
                                ((ItemListFragment) this.target).isOver = Boolean.TRUE;
                                ItemListFragment itemListFragment = (ItemListFragment) this.target;
                                itemListFragment.errorMessage = itemListFragment.getString(R.string.err_no_cat_found);
                                ((ItemListFragment) this.target).setEmpty();
                            } else {
                                ((ItemListFragment) this.target).page++;
                                ((ItemListFragment) this.target).items.addAll(arrayList);
                                if (Boolean.FALSE.equals(((ItemListFragment) this.target).isScroll)) {
                                    ItemListFragment itemListFragment2 = (ItemListFragment) this.target;
                                    itemListFragment2.adapter = new CategoryAdapter(itemListFragment2.getActivity(), ((ItemListFragment) this.target).items, new ItemListener((ItemListFragment) this.target));
                                    ((ItemListFragment) this.target).recyclerView.setAdapter(((ItemListFragment) this.target).adapter);
                                    ((ItemListFragment) this.target).setEmpty();
                                } else {
                                    ((ItemListFragment) this.target).adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            ItemListFragment itemListFragment3 = (ItemListFragment) this.target;
                            new ErrorDialog(itemListFragment3.getActivity(), ((ItemListFragment) this.target).getString(R.string.err_unauthorized_access), str3);
                        }
                    } else {
                        ItemListFragment itemListFragment4 = (ItemListFragment) this.target;
                        itemListFragment4.errorMessage = itemListFragment4.getString(R.string.err_server);
                        ((ItemListFragment) this.target).setEmpty();
                    }
                    ((ItemListFragment) this.target).progressBar.setVisibility(View.GONE);
                    ((ItemListFragment) this.target).isLoading = Boolean.FALSE;
                    return;
                }
                return;
        }
    }

    @Override
    public Object construct() {
        // Gson constructor for EnumMap: target must be a ParameterizedType whose first type
        // argument is a concrete Class. For example, EnumMap<Color, String> yields new
        // EnumMap(Color.class).
        Object obj = this.target;
        if (obj instanceof ParameterizedType) {
            Type type = ((ParameterizedType) obj).getActualTypeArguments()[0];
            if (type instanceof Class) {
                return new EnumMap((Class<?>) type);
            }
            // Wildcard or type-variable arguments are rejected. If target is not a Type at all,
            // the cast in either message throws a ClassCastException instead.
            throw new JsonIOException("Invalid EnumMap type: " + ((Type) this.target).toString());
        }
        throw new JsonIOException("Invalid EnumMap type: " + ((Type) this.target).toString());
    }

    @Override
    public void onFinish() {
        // The impression is reported only when both the message and the callback are present; the
        // callback must be an AdCallback.
        if (((ImpressionTracker) this.target).controller.message != null && ((ImpressionTracker) this.target).controller.callback != null) {
            DebugLog.print("Impression timer onFinish for: " + (String) ((ImpressionTracker) this.target).controller.message.details.id);
            ((AdCallback) ((ImpressionTracker) this.target).controller.callback).notifyImpression();
        }
    }

    @Override
    public void handleList(String str, String str2, ArrayList arrayList) {
        if (((FavoritesFragment) this.target).getActivity() != null) {
            if (str.equals("1")) {
                if (!arrayList.isEmpty()) {
                    ((FavoritesFragment) this.target).items.addAll(arrayList);

                    ((FavoritesFragment) this.target).adapter = new HomeAdapter(((FavoritesFragment) this.target).getActivity(), arrayList);
                    ((FavoritesFragment) this.target).recyclerView.setAdapter(((FavoritesFragment) this.target).adapter);
                    ((FavoritesFragment) this.target).setEmpty();
                } else {
                    FavoritesFragment favoritesFragment = (FavoritesFragment) this.target;
                    favoritesFragment.errorMessage = favoritesFragment.getString(R.string.err_no_data_found);
                    ((FavoritesFragment) this.target).setEmpty();
                }
            } else if (str.equals("-2")) {
                new MessageDialog(((FavoritesFragment) this.target).getActivity(), str2);
            } else {
                FavoritesFragment favoritesFragment2 = (FavoritesFragment) this.target;
                favoritesFragment2.errorMessage = favoritesFragment2.getString(R.string.err_server);
                ((FavoritesFragment) this.target).setEmpty();
            }
            ((FavoritesFragment) this.target).progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onQueryTextChange(String str) {
        switch (this.kind) {
            case 19:
                if (((PodcastsByActivity) this.target).adapter != null && !((PodcastsByActivity) this.target).searchView.isIconified()) {
                    // The ResultFilter is created once and reused for later keystrokes.
                    if (((PodcastsByActivity) this.target).adapter.filter == null) {
                        ((PodcastsByActivity) this.target).adapter.filter = new ResultFilter(((PodcastsByActivity) this.target).adapter);
                    }
                    ((PodcastsByActivity) this.target).adapter.filter.filter(str);
                    ((PodcastsByActivity) this.target).adapter.notifyDataSetChanged();
                    return true;
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean onQueryTextSubmit(String str) {
        switch (this.kind) {
            case 19:
                // false lets the SearchView run its default submit action.
                return false;
            case 25: {
                // Spaces become %20 before the text is stored in the static field; for example,
                // "jazz fm" becomes "jazz%20fm". Other characters are left as typed.
                AppConfig.searchText = str.replace(" ", "%20");
                RadioSearchFragment searchFragment = new RadioSearchFragment();
                FragmentManager fragmentManager = ((LatestFragment) this.target).getParentFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The current fragment is hidden, not removed, and the search fragment is added to
                // the R.id.fragment container. Because the transaction is on the back stack,
                // popping it removes the search fragment and shows the hidden one again.
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.hide((LatestFragment) this.target);
                transaction.add(R.id.fragment, searchFragment, ((LatestFragment) this.target).getString(R.string.search));
                transaction.addToBackStack(((LatestFragment) this.target).getString(R.string.search));
                transaction.commit();
                return false;
            }
            default: {
                // Same as kind 25, with a HomeSectionFragment as the fragment being hidden.
                AppConfig.searchText = str.replace(" ", "%20");
                RadioSearchFragment searchFragment = new RadioSearchFragment();
                FragmentManager fragmentManager2 = ((HomeSectionFragment) this.target).getParentFragmentManager();
                FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
                transaction2.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction2.hide((HomeSectionFragment) this.target);
                transaction2.add(R.id.fragment, searchFragment, ((HomeSectionFragment) this.target).getString(R.string.search));
                transaction2.addToBackStack(((HomeSectionFragment) this.target).getString(R.string.search));
                transaction2.commit();
                return false;
            }
        }
    }

    // Gaussian sample scaled into (-1, 1); values outside are drawn again
    public double nextGaussianFraction() {
        // Dividing by 3 gives a standard deviation of 1/3, so about 99.7% of samples lie inside
        // (-1, 1) and a redraw is rare. Each retry is a fresh recursive draw.
        double nextGaussian = ((Random) this.target).nextGaussian() / 3.0d;
        if (nextGaussian <= -1.0d || nextGaussian >= 1.0d) {
            return nextGaussianFraction();
        }
        return nextGaussian;
    }

    /**
     * Returns a value from min to max, both inclusive, using the Random that kind 11 creates. The
     * uniform path gives nextInt(span + 1), which is 0..span. The gaussian path takes |g| in [0,
     * 1) times (span + 1), truncated, so small offsets are favoured; for min 2, max 6 and g = 0.5
     * that is (int)(0.5 * 5) = 2, giving 4. If max < min, span + 1 ≤ 0 and nextInt throws
     * IllegalArgumentException.
     */
    public int randomInRange(int min, int max, boolean gaussian) {
        int offset;
        int span = max - min;
        if (gaussian) {
            offset = (int) (Math.abs(nextGaussianFraction()) * (span + 1));
        } else {
            offset = ((Random) this.target).nextInt(span + 1);
        }
        return offset + min;
    }


    /**
     * This and the following setters write straight into the AdSettings that the int constructor
     * creates for kinds other than 8, 11 and 13. A null argument is stored as given.
     */
    public void setSecondOption(Boolean flag) {
        ((AdSettings) this.target).secondOption = flag;
    }

    public void setThirdOption(Boolean flag) {
        ((AdSettings) this.target).thirdOption = flag;
    }

    public void setFirstOption(Boolean flag) {
        ((AdSettings) this.target).firstOption = flag;
    }

    public void setFirstSize(Integer num) {
        ((AdSettings) this.target).firstSize = num;
    }

    public void setSecondSize(Integer num) {
        ((AdSettings) this.target).secondSize = num;
    }

    public void setPrimaryWeight(Float weight) {
        ((AdSettings) this.target).primaryWeight = weight;
    }

    public void setSecondaryWeight(Float weight) {
        ((AdSettings) this.target).secondaryWeight = weight;
    }

    public void setFourthSize(Integer num) {
        ((AdSettings) this.target).fourthSize = num;
    }

    public void setThirdSize(Integer num) {
        ((AdSettings) this.target).thirdSize = num;
    }

    public void setSixthSize(Integer num) {
        ((AdSettings) this.target).sixthSize = num;
    }

    public void setFifthSize(Integer num) {
        ((AdSettings) this.target).fifthSize = num;
    }

    @Override
    public void onStart() {
        switch (this.kind) {
            case 17:
                return;
            case 18:
                // Only an empty list is replaced by the spinner, so later pages load while the
                // current rows stay visible; the same holds for kinds 24 and 26 and the default.
                if (((NotificationActivity) this.target).notificationList.isEmpty()) {
                    ((NotificationActivity) this.target).emptyView.setVisibility(View.GONE);
                    ((NotificationActivity) this.target).recyclerView.setVisibility(View.GONE);
                    ((NotificationActivity) this.target).progressBar.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 20:
                ((ProfileActivity) this.target).progressDialog.show();
                return;
            case 21:
                ((ProfileEditActivity) this.target).progressDialog.show();
                return;
            case 22:
                ((SignUpActivity) this.target).progressDialog.show();
                return;
            case 23:
                ((ProgressDialog) ((DialogBuilder) this.target).progressDialog).show();
                return;
            case 24:
                if (((CategoryFragment) this.target).categoryList.isEmpty()) {
                    ((CategoryFragment) this.target).emptyFrame.setVisibility(View.GONE);
                    ((CategoryFragment) this.target).recyclerView.setVisibility(View.GONE);
                    ((CategoryFragment) this.target).progressBar.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 26:
                if (((RecentFragment) this.target).items.isEmpty()) {
                    ((RecentFragment) this.target).emptyLayout.setVisibility(View.GONE);
                    ((RecentFragment) this.target).recyclerView.setVisibility(View.GONE);
                    ((RecentFragment) this.target).progressBar.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 28:
                ((FavoritesFragment) this.target).emptyFrame.setVisibility(View.GONE);
                ((FavoritesFragment) this.target).recyclerView.setVisibility(View.GONE);
                ((FavoritesFragment) this.target).progressBar.setVisibility(View.VISIBLE);
                return;
            default:
                // The default branch covers every other kind, so target must be an
                // ItemListFragment.
                if (((ItemListFragment) this.target).items.isEmpty()) {
                    ((ItemListFragment) this.target).emptyFrame.setVisibility(View.GONE);
                    ((ItemListFragment) this.target).recyclerView.setVisibility(View.GONE);
                    ((ItemListFragment) this.target).progressBar.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }

    public void showBillingError(BillingResult billingResult) {
        final String message;
        // Messages are matched by the enum constant's ordinal, so the text depends on the
        // declaration order of BillingResponseCode; reordering its constants changes which message
        // is shown.
        switch (((BillingResponseCode) billingResult.responseCode).ordinal()) {
            case 0:
                message = "Client is not ready yet";
                break;
            case 1:
                message = "Client has disconnected";
                break;
            case 2:
                message = "Product does not exist";
                break;
            case 3:
                message = "Error during consumption";
                break;
            case 4:
                message = "Warning during consumption";
                break;
            case 5:
                message = "Error during acknowledgment";
                break;
            case 6:
                message = "The transaction is still pending. Please come back later to receive the purchase!";
                break;
            case 7:
                message = "Error occurred while querying purchased products";
                break;
            case 8:
                message = "error occurred during initialization / querying product details";
                break;
            case 9:
                message = "user pressed back or canceled a dialog";
                break;
            case 10:
                message = "Check your internet connection!";
                break;
            case 11:
                message = "Billing is unavailable at the moment.";
                break;
            case 12:
                message = "requested product is not available for purchase";
                break;
            case 13:
                message = "invalid arguments provided to the API";
                break;
            case 14:
                message = "Something happened, the transaction was canceled!";
                break;
            case 15:
                message = "Failure to purchase since item is already owned";
                break;
            case 16:
                message = "failure to consume since item is not owned";
                break;
            default:
                // Ordinals above 16 produce an empty toast.
                message = "";
        }
        // The duration 0 equals Toast.LENGTH_SHORT; target must be a BillingConnectorActivity.
        Toast.makeText((BillingConnectorActivity) this.target, message, 0).show();
    }
}
