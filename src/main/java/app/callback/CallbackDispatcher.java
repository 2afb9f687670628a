/*
 * Routes callbacks from many sources to one target object `t`, whose kind is chosen by the integer
 * `type`. The sources are image loading, search boxes, paged list loaders, a suggestion upload, a
 * home loader and Retrofit call adaptation. Each callback casts `t` to the screen class for its
 * type. It then updates that screen's progress views, item lists, page counters and native ad
 * loading. The `Context` constructor is different: it loads or creates an AES key and holds it in
 * `t` for `encrypt` and `decrypt`. Shared state lives in `AppConfig` statics (search text, cached
 * podcasts, ad settings) and in sticky `EventBus` events.
 */
package app.callback;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import adapter.CategoryAdapter;
import adapter.PageAdapter;
import app.adapter.PodcastAdapter;
import adapter.SearchAdapter;
import config.AppConfig;
import app.crypto.CipherConfig;
import app.crypto.CipherHelper;
import app.crypto.DeviceInfo;
import app.crypto.KeyStoreHelper;
import message.MessageDialog;
import filter.ResultFilter;
import fragments.FavoritesFragment;
import app.fragments.PodcastSearchListener;
import fragments.ItemListFragment;
import search.SearchFragment;
import app.home.HomeAdapter;
import listeners.CategoryListener;
import listeners.HomeListener;
import listeners.PodcastsListener;
import listeners.RadioListener;
import listeners.UploadListener;
import items.CategoryItem;
import items.HomeSection;
import items.PodcastItem;
import org.greenrobot.eventbus.EventBus;
import app.ui2.HomeFragment;
import app.ui3.AdListener;
import app.ui3.CategoryFragment2;
import app.ui3.RecentFragment;
import app.ui3.MostPlayedCallbacks;
import app.ui3.MostPlayedFragment;
import app.ui3.PodcastListFragment;
import view.ErrorDialog;
import com.squareup.picasso.Callback;

import com.dc.radio.R;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import kotlin.jvm.internal.Intrinsics;

import lantevik.voxradio.activity.PodcastsByActivity;
import lantevik.voxradio.activity.ProfileActivity;
import lantevik.voxradio.activity.RadioByActivity;
import lantevik.voxradio.activity.SuggestionActivity;

// One class serving many callbacks; "type" selects which target "t" is.
public final class CallbackDispatcher implements Callback, SearchView.OnQueryTextListener,
        PodcastsListener, CategoryListener, RadioListener, HomeListener, UploadListener, retrofit2.CallAdapter {

    /**
     * The callback target, or the secret key for cipher instances, or the `ei.k_2` instance for
     * type 13; every method casts it without checking, so a mismatched `type` and `t` throws
     * `ClassCastException`.
     */
    public final Object t;
    /**
     * Picks which screen class `t` is cast to in each switch; values not matched by a case fall to
     * that switch's default branch, so the same number can mean different targets in different
     * methods.
     */
    public int type;

    /**
     * General constructor used for screen callbacks; the caller must pair `t` with the `type`
     * number each method expects.
     */
    public CallbackDispatcher(Object t, int type) {
        this.type = type;
        this.t = t;
    }

    /**
     * Delegates to the `ei.k_2` constructor, so the instance ends with type 13.
     */
    public CallbackDispatcher(TimeUnit unit) {
        this(new ei.k_2(di.f_2.h, unit));
        // Runs only after the delegated constructor has already built the `ei.k_2` from `unit`; a
        // null `unit` therefore reaches that construction before this check throws.
        Intrinsics.checkNotNullParameter(unit, "timeUnit");
    }

    // Loads the "onlineenc" AES key, creating it first if no key store holds it yet.
    public CallbackDispatcher(Context context) {
        // Marks the instance as a cipher holder; `type` is not read by `encrypt` or `decrypt`.
        type = 12;
        KeyStoreHelper keyStoreHelper = new KeyStoreHelper(context);
        boolean keyExists = false;
        try {
            // Below API 18 only the file based key store is checked for the key.
            if (DeviceInfo.SDK_INT < 18) {
                keyExists = KeyStoreHelper.hasKey(keyStoreHelper.getFileKeyStore());
            } else if (DeviceInfo.useSoftwareKey()) {
                keyExists = KeyStoreHelper.hasKey(keyStoreHelper.getAndroidKeyStore());
                if (!keyExists) {
                    keyExists = KeyStoreHelper.hasKey(keyStoreHelper.getFileKeyStore());
                }
            } else {
                keyExists = KeyStoreHelper.hasKey(keyStoreHelper.getAndroidKeyStore());
            }
        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
            // On any store error `keyExists` stays false, so the code below goes on to create a
            // new key.
            keyStoreHelper.handleError(e);
        }
        // Stays null if creating or loading fails, and then `t` ends up null.
        SecretKey key = null;
        if (!keyExists) {
            // The spec's fields are filled below and read back by the generation and storage
            // calls.
            androidx.appcompat.widget.s_2 keySpec = (androidx.appcompat.widget.s_2) new com.google.android.gms.common.internal.e0_2().d;
            // Field `c` is the alias the key is stored and loaded under, matching the literal
            // "onlineenc" used in the load branch.
            keySpec.c = "onlineenc";
            // Field `d` is passed as the entry's protection password, here null.
            keySpec.d = null;
            // Requests a 256 bit key for the AES, CBC, PKCS7Padding settings set just after.
            keySpec.b = 256;
            keySpec.e = "AES";
            keySpec.f = "CBC";
            keySpec.g_3 = "PKCS7Padding";
            if (DeviceInfo.useSoftwareKey()) {
                // Software key kept in the file based key store
                try {
                    // The key is generated in software, put in the file store under the spec's
                    // alias, then the whole store is written back to its file.
                    SecretKey newKey = KeyStoreHelper.generateKey(keySpec);
                    KeyStore.SecretKeyEntry entry = new KeyStore.SecretKeyEntry(newKey);
                    KeyStore store = keyStoreHelper.getFileKeyStore();
                    store.setEntry((String) keySpec.c, entry, new KeyStore.PasswordProtection((char[]) keySpec.d));
                    // Without writing the store to `keyStoreFile`, the new entry would exist only
                    // in memory and be missing on the next run.
                    try (FileOutputStream out = new FileOutputStream(keyStoreHelper.keyStoreFile)) {
                        store.store(out, keyStoreHelper.keyStorePassword);
                    }
                    key = newKey;
                } catch (NoSuchAlgorithmException | CertificateException | KeyStoreException | IOException e) {
                    keyStoreHelper.handleError(e);
                }
            } else {
                try {
                    // Uses the "AndroidKeyStore" provider, so the key is created inside the
                    // platform key store and needs no file write here.
                    KeyGenerator generator = KeyGenerator.getInstance((String) keySpec.e, "AndroidKeyStore");
                    generator.init(KeyStoreHelper.buildParameterSpec(keySpec));
                    key = generator.generateKey();
                } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
                    keyStoreHelper.handleError(e);
                }
            }
            // `t` is final, so it is assigned exactly once in each branch; a failed creation
            // leaves it null.
            t = key;
        } else {
            // Loads from the same store kind that software key mode writes to, using the alias
            // "onlineenc" and a null password.
            if (DeviceInfo.useSoftwareKey()) {
                try {
                    key = (SecretKey) keyStoreHelper.getFileKeyStore().getKey("onlineenc", null);
                } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException | UnrecoverableKeyException e) {
                    keyStoreHelper.handleError(e);
                }
            } else {
                try {
                    key = (SecretKey) keyStoreHelper.getAndroidKeyStore().getKey("onlineenc", null);
                } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException | UnrecoverableKeyException e) {
                    keyStoreHelper.handleError(e);
                }
            }
            t = key;
        }
    }

    /**
     * Holds the given `ei.k_2` in `t` with type 13; both no-argument and `TimeUnit` constructors
     * end here.
     */
    public CallbackDispatcher(ei.k_2 pool) {
        type = 13;
        t = pool;
    }

    /**
     * Uses minutes as the time unit for the `TimeUnit` constructor.
     */
    public CallbackDispatcher() {
        this(TimeUnit.MINUTES);
    }

    @Override
    public final void onStart() {
        // Shows each screen's loading state before a request; arrow cases do not fall through, so
        // exactly one branch runs.
        switch (type) {
            case 0 -> {
                // Only when nothing is listed yet; later page loads keep the current list on
                // screen.
                if (((PodcastsByActivity) t).podcasts.isEmpty()) {
                    ((PodcastsByActivity) t).emptyLayout.setVisibility(View.GONE);
                    ((PodcastsByActivity) t).recyclerView.setVisibility(View.GONE);
                    ((PodcastsByActivity) t).progressBar.setVisibility(View.VISIBLE);
                }
            }
            // The suggestion upload's progress dialog, dismissed in `onUploadResult`.
            case 3 -> ((SuggestionActivity) t).progressDialog.show();
            case 4 -> {
                ((HomeFragment) t).emptyContainer.setVisibility(View.GONE);
                ((HomeFragment) t).recyclerView.setVisibility(View.GONE);
                ((HomeFragment) t).progressBar.setVisibility(View.VISIBLE);
            }
            case 5 -> {
                if (((CategoryFragment2) t).items.isEmpty()) {
                    ((CategoryFragment2) t).emptyLayout.setVisibility(View.GONE);
                    ((CategoryFragment2) t).recyclerView.setVisibility(View.GONE);
                    ((CategoryFragment2) t).progressBar.setVisibility(View.VISIBLE);
                }
            }
            case 8 -> {
                if (((MostPlayedFragment) t).items.isEmpty()) {
                    ((MostPlayedFragment) t).progressBar.setVisibility(View.VISIBLE);
                    ((MostPlayedFragment) t).recyclerView.setVisibility(View.GONE);
                    ((MostPlayedFragment) t).emptyLayout.setVisibility(View.GONE);
                }
            }
            // Covers every other type, including 12 and 13, and treats `t` as a `SearchFragment`.
            default -> {
                if (((SearchFragment) t).items.isEmpty()) {
                    ((SearchFragment) t).emptyContainer.setVisibility(View.GONE);
                    ((SearchFragment) t).list.setVisibility(View.GONE);
                    ((SearchFragment) t).progress.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Image load callback: the profile image spinner is hidden on success.
     */
    @Override
    public final void onSuccess() {
        ((ProfileActivity) t).findViewById(R.id.pb_iv_profile).setVisibility(View.GONE);
    }

    /**
     * Also hides the spinner on failure, so it never stays visible after a finished load.
     */
    @Override
    public final void onError(Exception e) {
        ((ProfileActivity) t).findViewById(R.id.pb_iv_profile).setVisibility(View.GONE);
    }

    @Override
    public final void onLoadResult(String status, String msg, String error_msg, ArrayList arrayList) {
        // Handles one page of list results; status "1" means the request succeeded and `msg` "-1"
        // means access was refused, shown through `ErrorDialog`.
        switch (type) {
            case 0 -> {
                // Any status other than "1" is treated as a connection failure.
                if (status.equals("1")) {
                    if (!msg.equals("-1")) {
                        // An empty page sets `hasLoaded` and shows the no data message.
                        if (arrayList.isEmpty()) {
                            ((PodcastsByActivity)t).hasLoaded = true;
                            ((PodcastsByActivity)t).message = ((PodcastsByActivity)t).getString(R.string.err_no_data_found);
                            ((PodcastsByActivity)t).updateEmptyView();
                        } else {
                            ((PodcastsByActivity)t).podcasts.addAll(arrayList);

                            // When this list is the current play source and searching is on, the
                            // shared play cache is replaced with the full list, and a sticky blank
                            // `CategoryItem` event is posted.
                            if (Boolean.TRUE.equals(((PodcastsByActivity)t).isSearching) && AppConfig.playSource.equals(((PodcastsByActivity)t).cacheKey)) {
                                AppConfig.cachedPodcasts.clear();
                                AppConfig.cachedPodcasts.addAll(((PodcastsByActivity)t).podcasts);
                                try {
                                    // Failures while posting are printed, so the list update still
                                    // finishes.
                                    EventBus.getDefault().postSticky(new CategoryItem("", "", null));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            ((PodcastsByActivity)t).page = ((PodcastsByActivity)t).page + 1;

                            // FALSE builds a fresh adapter for the first page; TRUE or null falls
                            // to `notifyDataSetChanged` on the existing adapter.
                            if (Boolean.FALSE.equals(((PodcastsByActivity)t).isSearching)) {
                                ((PodcastsByActivity)t).adapter = new PodcastAdapter(((PodcastsByActivity)t), ((PodcastsByActivity)t).podcasts, new ActivityListener((PodcastsByActivity)t));
                                ((PodcastsByActivity)t).recyclerView.setAdapter(((PodcastsByActivity)t).adapter);
                                ((PodcastsByActivity)t).recyclerView.scheduleLayoutAnimation();
                                ((PodcastsByActivity)t).updateEmptyView();

                                // Native ads load only when enabled and the configured network is
                                // not one of the three names listed.
                                boolean loadAds = AppConfig.nativeAdsEnabled && (!AppConfig.adNetwork.equals("zenvovel") &&
                                        !AppConfig.adNetwork.equals("startapp") &&
                                        !AppConfig.adNetwork.equals("iron"));

                                // Ads are requested only once at least 10 podcasts are listed and
                                // the user is not ad free; the loader asks for up to 5 native ads.
                                if (loadAds && ((PodcastsByActivity)t).podcasts.size() >= 10 && !AppConfig.isAdFree) {
                                    AdLoader.Builder builder = new AdLoader.Builder(((PodcastsByActivity)t), AppConfig.nativeAdId);
                                    Bundle extras = new Bundle();
                                    // Without personalized consent, the "npa" extra set to "1"
                                    // requests non-personalized ads.
                                    if (ConsentInformation.getInstance(((PodcastsByActivity)t))
                                            .getConsentStatus() != ConsentStatus.PERSONALIZED) {
                                        extras.putString("npa", "1");
                                    }
                                    // With "admob" the extras go to the AdMob adapter; otherwise
                                    // AdMob gets an empty bundle and the consent extras go to the
                                    // Facebook mediation adapter.
                                    AdRequest adRequest = (AppConfig.adNetwork.equals("admob")) ?
                                            new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build() :
                                            new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, new Bundle())
                                                    .addNetworkExtrasBundle(FacebookMediationAdapter.class, extras).build();

                                    ((PodcastsByActivity)t).adLoader = builder.forNativeAd(new ActivityListener((PodcastsByActivity)t)).build();
                                    ((PodcastsByActivity)t).adLoader.loadAds(adRequest, 5);
                                }
                            } else ((PodcastsByActivity)t).adapter.notifyDataSetChanged();
                        }
                    } else new ErrorDialog(((PodcastsByActivity)t), ((PodcastsByActivity)t).getString(R.string.err_unauthorized_access), error_msg);
                } else {
                    ((PodcastsByActivity)t).message = ((PodcastsByActivity)t).getString(R.string.err_server_not_connected);
                    ((PodcastsByActivity)t).updateEmptyView();
                }
                ((PodcastsByActivity)t).isLoadingMore = false;
            }
            case 5 -> {
                // Skips all updates when the fragment is no longer attached to an activity.
                if (((CategoryFragment2) t).getActivity() != null) {
                    if (status.equals("1")) {
                        if (!msg.equals("-1")) {
                            if (arrayList.isEmpty()) {
                                ((CategoryFragment2)t).isRefreshing = Boolean.TRUE;
                                ((CategoryFragment2)t).emptyMessage = ((CategoryFragment2)t).getString(R.string.err_no_cat_found);
                                ((CategoryFragment2)t).updateEmptyView();
                            } else {
                                // After each appended category, a null ad slot is added once the
                                // run of items since the last null fills a row. With `columnCount`
                                // 2, adding A, B, C, D gives A, B, null, C, D, null. Counting
                                // restarts from the last null, so rows continue across pages.
                                // `columnCount` must be positive, since a zero makes `%` throw
                                // `ArithmeticException`.
                                for (int i = 0; i < arrayList.size(); i++) {
                                    ((CategoryFragment2)t).items.add((CategoryItem) arrayList.get(i));
                                    // A null entry marks an ad slot after every full row block
                                    if (Boolean.TRUE.equals(AppConfig.nativeAdsEnabled)) {
                                        // With no null yet, `lastIndexOf` returns -1, so `cnt`
                                        // equals the whole list size.
                                        int lastIndex = ((CategoryFragment2)t).items.lastIndexOf(null);
                                        int cnt = ((CategoryFragment2)t).items.size() - (lastIndex + 1);
                                        if (cnt % ((CategoryFragment2)t).columnCount == 0) ((CategoryFragment2)t).items.add(null);
                                    }
                                }

                                ((CategoryFragment2)t).page = ((CategoryFragment2)t).page + 1;
                                // FALSE builds a fresh adapter; TRUE or null only refreshes the
                                // existing one.
                                if (Boolean.FALSE.equals(((CategoryFragment2)t).isSearching)) {

                                    ((CategoryFragment2)t).adapter = new CategoryAdapter(((CategoryFragment2)t).getActivity(), ((CategoryFragment2)t).items, new AdListener((CategoryFragment2)t));
                                    ((CategoryFragment2)t).recyclerView.setAdapter(((CategoryFragment2)t).adapter);

                                    ((CategoryFragment2)t).updateEmptyView();
                                    boolean loadAds = AppConfig.nativeAdsEnabled && (!AppConfig.adNetwork.equals("applovins") &&
                                            !AppConfig.adNetwork.equals("startapp") &&
                                            !AppConfig.adNetwork.equals("zenvovel") &&
                                            !AppConfig.adNetwork.equals("iron"));

                                    // The size count includes the null ad slots, so fewer than 10
                                    // real categories can meet it.
                                    if (loadAds && ((CategoryFragment2)t).items.size() >= 10) {
                                        AdLoader.Builder builder = new AdLoader.Builder(((CategoryFragment2)t).requireContext(), AppConfig.nativeAdId);
                                        Bundle extras = new Bundle();
                                        if (ConsentInformation.getInstance(((CategoryFragment2)t).getActivity())
                                                .getConsentStatus() != ConsentStatus.PERSONALIZED) {
                                            extras.putString("npa", "1");
                                        }
                                        AdRequest adRequest = (AppConfig.adNetwork.equals("admob")) ?
                                                new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build() :
                                                new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, new Bundle())
                                                        .addNetworkExtrasBundle(FacebookMediationAdapter.class, extras).build();

                                        ((CategoryFragment2)t).adLoader = builder.forNativeAd(new AdListener((CategoryFragment2)t)).build();
                                        ((CategoryFragment2)t).adLoader.loadAds(adRequest, 5);
                                    }
                                } else ((CategoryFragment2)t).adapter.notifyDataSetChanged();
                            }
                        } else new ErrorDialog(((CategoryFragment2)t).getActivity(), ((CategoryFragment2)t).getString(R.string.err_unauthorized_access), error_msg);
                    } else {
                        // A failed `hideLoading`, such as on a null adapter, is only printed so
                        // the error message still shows.
                        try {
                            ((CategoryFragment2)t).isRefreshing = Boolean.TRUE;
                            ((CategoryFragment2)t).adapter.hideLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ((CategoryFragment2)t).emptyMessage = ((CategoryFragment2)t).getString(R.string.err_server);
                        ((CategoryFragment2)t).updateEmptyView();
                    }
                    ((CategoryFragment2)t).progressBar.setVisibility(View.GONE);
                    ((CategoryFragment2)t).isLoadingMore = false;
                }
            }
            // Each success replaces the adapter with one over the whole list; this case keeps no
            // page counter.
            case 8 -> {
                if (((MostPlayedFragment) t).getActivity() != null) {
                    if (status.equals("1")) {
                        if (!msg.equals("-1")) {
                            // An empty result shows the no data message and leaves the list as it
                            // was.
                            if (arrayList.isEmpty()) {
                                ((MostPlayedFragment)t).emptyMessage = ((MostPlayedFragment)t).getString(R.string.err_no_data_found);
                                ((MostPlayedFragment)t).updateEmptyView();
                            } else {
                                ((MostPlayedFragment)t).items.addAll(arrayList);
                                ((MostPlayedFragment)t).adapter = new PageAdapter(((MostPlayedFragment)t).getActivity(), ((MostPlayedFragment)t).items, new MostPlayedCallbacks((MostPlayedFragment)t));
                                ((MostPlayedFragment)t).recyclerView.setAdapter(((MostPlayedFragment)t).adapter);
                                ((MostPlayedFragment)t).recyclerView.scheduleLayoutAnimation();
                                ((MostPlayedFragment)t).updateEmptyView();

                                boolean loadAds = AppConfig.nativeAdsEnabled && (!AppConfig.adNetwork.equals("zenvovel") &&
                                        !AppConfig.adNetwork.equals("startapp") &&
                                        !AppConfig.adNetwork.equals("iron"));

                                // Ads need at least 10 items and an ad free user is skipped.
                                if (loadAds && ((MostPlayedFragment)t).items.size() >= 10 && !AppConfig.isAdFree) {
                                    AdLoader.Builder builder = new AdLoader.Builder(((MostPlayedFragment)t).requireContext(), AppConfig.nativeAdId);
                                    Bundle extras = new Bundle();
                                    if (ConsentInformation.getInstance(((MostPlayedFragment)t).getActivity())
                                            .getConsentStatus() != ConsentStatus.PERSONALIZED) extras.putString("npa", "1");

                                    AdRequest adRequest = (AppConfig.adNetwork.equals("admob")) ?
                                            new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build() :
                                            new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, new Bundle())
                                                    .addNetworkExtrasBundle(FacebookMediationAdapter.class, extras).build();

                                    ((MostPlayedFragment)t).adLoader = builder.forNativeAd(new MostPlayedCallbacks((MostPlayedFragment)t)).build();
                                    ((MostPlayedFragment)t).adLoader.loadAds(adRequest, 5);
                                }
                            }
                        } else new ErrorDialog(((MostPlayedFragment)t).getActivity(), ((MostPlayedFragment)t).getString(R.string.err_unauthorized_access), error_msg);
                    } else {
                        ((MostPlayedFragment)t).emptyMessage = ((MostPlayedFragment)t).getString(R.string.err_server_not_connected);
                        ((MostPlayedFragment)t).updateEmptyView();
                    }
                }
            }
            // Search results, appended page by page, with ad slots placed as in the category case.
            default -> {
                if (((SearchFragment) t).getActivity() != null) {
                    if (status.equals("1")) {
                        if (!msg.equals("-1")) {
                            if (arrayList.isEmpty()) {
                                ((SearchFragment) t).isOver = Boolean.TRUE;
                                ((SearchFragment) t).emptyMessage = ((SearchFragment) t).getString(R.string.err_no_data_found);
                                ((SearchFragment) t).updateEmptyView();
                            } else {
                                // Nulls are inserted after every `spanCount` podcasts counted from
                                // the last null; `spanCount` must be positive.
                                for (int i = 0; i < arrayList.size(); i++) {
                                    ((SearchFragment) t).items.add((PodcastItem) arrayList.get(i));
                                    // A null entry marks an ad slot after every full row block
                                    if (Boolean.TRUE.equals(AppConfig.nativeAdsEnabled)) {
                                        int lastIndex = ((SearchFragment) t).items.lastIndexOf(null);
                                        int cnt = ((SearchFragment) t).items.size() - (lastIndex + 1);
                                        if (cnt % ((SearchFragment) t).spanCount == 0) {
                                            ((SearchFragment) t).items.add(null);
                                        }
                                    }
                                }
                                ((SearchFragment) t).page = ((SearchFragment) t).page + 1;
                                // Here `isLoadingMore` decides between a new adapter (FALSE) and
                                // refreshing the current one.
                                if (Boolean.FALSE.equals(((SearchFragment) t).isLoadingMore)) {
                                    ((SearchFragment) t).adapter = new SearchAdapter(((SearchFragment) t).getActivity(), ((SearchFragment) t).items, new PodcastSearchListener((SearchFragment) t));
                                    ((SearchFragment) t).list.setAdapter(((SearchFragment) t).adapter);

                                    ((SearchFragment) t).updateEmptyView();
                                    boolean loadAds = AppConfig.nativeAdsEnabled && (!AppConfig.adNetwork.equals("applovins") &&
                                            !AppConfig.adNetwork.equals("startapp") &&
                                            !AppConfig.adNetwork.equals("zenvovel") &&
                                            !AppConfig.adNetwork.equals("iron"));
                                    // The count of 10 includes null ad slots already in `items`.
                                    if (loadAds && ((SearchFragment) t).items.size() >= 10) {
                                        AdLoader.Builder builder = new AdLoader.Builder(((SearchFragment) t).requireContext(), AppConfig.nativeAdId);
                                        Bundle extras = new Bundle();
                                        if (ConsentInformation.getInstance(((SearchFragment) t).getActivity())
                                                .getConsentStatus() != ConsentStatus.PERSONALIZED) extras.putString("npa", "1");

                                        AdRequest adRequest = (AppConfig.adNetwork.equals("admob")) ?
                                                new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build() :
                                                new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, new Bundle())
                                                        .addNetworkExtrasBundle(FacebookMediationAdapter.class, extras).build();

                                        ((SearchFragment) t).adLoader = builder.forNativeAd(new PodcastSearchListener((SearchFragment) t)).build();
                                        ((SearchFragment) t).adLoader.loadAds(adRequest, 5);
                                    }
                                } else ((SearchFragment) t).adapter.notifyDataSetChanged();
                            }
                        } else new ErrorDialog(((SearchFragment) t).getActivity(), ((SearchFragment) t).getString(R.string.err_unauthorized_access), error_msg);
                    } else {
                        ((SearchFragment) t).isOver = Boolean.TRUE;
                        // `isOver` is set first so paging stops; a failing `hideLoading` is only
                        // printed.
                        try {
                            ((SearchFragment) t).adapter.hideLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ((SearchFragment) t).emptyMessage = ((SearchFragment) t).getString(R.string.err_server);
                        ((SearchFragment) t).updateEmptyView();
                    }
                    ((SearchFragment) t).progress.setVisibility(View.GONE);
                    ((SearchFragment) t).isLoading = Boolean.FALSE;
                }
            }
        }
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Returning true tells the `SearchView` the query was handled; false lets it run its
        // default action.
        return switch (type) {
            // Types 2 and 7 filter as the text changes, so submission is not handled.
            case 2 -> false;
            case 6 -> {
                // Only spaces are encoded, so "rock music" becomes "rock%20music"; other
                // characters pass unchanged into the shared search text.
                AppConfig.searchText = query.replace(" ", "%20");
                SearchFragment search = new SearchFragment();
                // The search results fragment is opened from the parent fragment manager, so it
                // replaces this list in the same container.
                androidx.fragment.app.FragmentManager fragmentManager = ((PodcastListFragment) ((androidx.fragment.app.Fragment) t)).getParentFragmentManager();
                androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft.hide((PodcastListFragment) ((androidx.fragment.app.Fragment) t));
                // The list is hidden, not removed, so going back shows it with its state intact.
                ft.add(R.id.fragment, search, ((PodcastListFragment) ((androidx.fragment.app.Fragment) t)).getString(R.string.search_podcasts));
                // Putting the transaction on the back stack lets the back button close the search
                // and show the list again.
                ft.addToBackStack(((PodcastListFragment) ((androidx.fragment.app.Fragment) t)).getString(R.string.search_podcasts));
                ft.commit();
                yield true;
            }
            // Same as type 2: live filtering happens in `onQueryTextChange`.
            case 7 -> false;
            case 9 -> {
                // Without a network only a toast is shown and the current list is kept.
                if (((FavoritesFragment) t).connectivity.isNetworkAvailable()) {
                    AppConfig.searchText = query.replace(" ", "%20");
                    ((FavoritesFragment) t).items.clear();
                    // Old results are cleared and the adapter notified before `loadItems`, so
                    // stale rows never mix with the new search.
                    if (((FavoritesFragment) t).adapter != null) {
                        ((FavoritesFragment) t).adapter.notifyDataSetChanged();
                    }
                    ((FavoritesFragment) t).loadItems();
                } else {
                    Toast.makeText(((FavoritesFragment) t).getActivity(),
                            ((FavoritesFragment) t).getResources().getString(R.string.err_internet_not_connected),
                            Toast.LENGTH_SHORT).show();
                }
                yield true;
            }
            default -> {
                // A new search restarts paging at page 1 and clears `isOver`, so later pages load
                // again.
                if (((ItemListFragment) t).networkChecker.isNetworkAvailable()) {
                    ((ItemListFragment) t).page = 1;
                    ((ItemListFragment) t).isOver = Boolean.FALSE;
                    AppConfig.searchText = query.replace(" ", "%20");
                    ((ItemListFragment) t).items.clear();
                    if (((ItemListFragment) t).adapter != null) {
                        ((ItemListFragment) t).adapter.notifyDataSetChanged();
                    }
                    ((ItemListFragment) t).loadData();
                } else {
                    Toast.makeText(((ItemListFragment) t).getActivity(),
                            ((ItemListFragment) t).getResources().getString(R.string.err_internet_not_connected),
                            Toast.LENGTH_SHORT).show();
                }
                yield true;
            }
        };
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        // Filters the radio list in place on each keystroke while the search view is expanded.
        if (type == 2) {
            if (((RadioByActivity) t).adapter != null && !((RadioByActivity) t).searchView.isIconified()) {
                // The filter is created once and kept on the adapter, so later queries reuse it.
                if (((RadioByActivity) t).adapter.filter == null) {
                    ((RadioByActivity) t).adapter.filter = new ResultFilter(((RadioByActivity) t).adapter);
                }
                ((RadioByActivity) t).adapter.filter.filter(query);
                ((RadioByActivity) t).adapter.notifyDataSetChanged();
            }
            // Returns true even when nothing was filtered, such as with no adapter yet.
            return true;
        }
        // Same in-place filtering for the recent list.
        if (type == 7) {
            if (((RecentFragment) t).adapter != null && !((RecentFragment) t).searchView.isIconified()) {
                if (((RecentFragment) t).adapter.filter == null) {
                    ((RecentFragment) t).adapter.filter = new ResultFilter(((RecentFragment) t).adapter);
                }
                ((RecentFragment) t).adapter.filter.filter(query);
                ((RecentFragment) t).adapter.notifyDataSetChanged();
            }
            return true;
        }
        // Other types do not handle text changes.
        return false;
    }

    @Override
    public final Object adapt(retrofit2.Call call) {
        // Retrofit `CallAdapter` path: builds the returned object around the call.
        wi.g_2 future = new wi.g_2(call, 0);
        // `enqueue` runs the call asynchronously, so the object below is returned before any
        // response arrives.
        call.enqueue(new wi.h_2(0, this, future));
        return future;
    }

    @Override
    public final void onUploadResult(String status, String error_code, String msg) {
        ((SuggestionActivity)t).progressDialog.dismiss();
        // Status "1" is success; anything else shows the server error toast and keeps the form
        // contents.
        if (status.equals("1")) {
            ((SuggestionActivity)t).imagePath = "";
            ((SuggestionActivity)t).titleInput.setText("");
            ((SuggestionActivity)t).descriptionInput.setText("");
            ((SuggestionActivity)t).imagePreview.setImageDrawable(((SuggestionActivity)t).getResources().getDrawable(R.drawable.logo));
            // On success the form is reset and the server's `msg` is shown in a themed dialog.
            androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(((SuggestionActivity)t), R.style.ThemeDialog);
            alert.setTitle(((SuggestionActivity)t).getString(R.string.upload_success));
            alert.setMessage(msg);
            alert.setPositiveButton(((SuggestionActivity)t).getString(R.string.ok),
                    new DialogClickListener(0));
            alert.create().show();
        } else Toast.makeText(((SuggestionActivity)t), ((SuggestionActivity)t).getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
    }

    /**
     * Decrypts with the key held in `t` from the `Context` constructor; calling it on another kind
     * of instance throws `ClassCastException` from the cast.
     */
    public final String decrypt(String token) {
        try {
            int mode = CipherConfig.MODE;
            return new CipherHelper().decryptString(token, (SecretKey) this.t);
        } catch (Exception e) {
            int mode = CipherConfig.MODE;
            // If decryption throws, the same helper is called on the literal text "null", and any
            // exception from this second call reaches the caller.
            return new CipherHelper().decryptString("null", (SecretKey) this.t);
        }
    }

    /**
     * Encrypts with the key held in `t`; any failure is printed and the method falls through to
     * the fixed result below.
     */
    public final String encrypt(String token) {
        try {
            int mode = CipherConfig.MODE;
            return new CipherHelper().encryptString(token, (SecretKey) this.t);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Callers get the text "null", not a null reference, when encryption fails.
        return "null";
    }

    @Override
    public final void handleList(String status, String error_code, ArrayList arrayList) {
        // Skips all updates when the fragment is no longer attached to an activity.
        if (((HomeFragment) t).getActivity() != null) {
            if (status.equals("1")) {
                // Fills the shared play cache only if it is still empty, so an existing cache is
                // not replaced.
                if (AppConfig.cachedPodcasts.isEmpty()) {
                    if (!arrayList.isEmpty()) {
                        // Takes the first section with podcasts. With sections A (empty), B (3
                        // podcasts), C (5), the cache gets B's 3 and B's first podcast is posted.
                        for (int i = 0; i < arrayList.size(); i++) {
                            if (!((HomeSection) arrayList.get(i)).podcasts.isEmpty()) {
                                AppConfig.cachedPodcasts.addAll(((HomeSection) arrayList.get(i)).podcasts);
                                try {
                                    // Posted as a sticky event, so subscribers that register later
                                    // still receive it.
                                    EventBus.getDefault().postSticky(AppConfig.cachedPodcasts.get(0));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            }
                        }
                    }
                }
                // The adapter is built on this response's sections while `items` accumulates them.
                if (!arrayList.isEmpty()) {
                    ((HomeFragment)t).items.addAll(arrayList);
                    ((HomeFragment)t).adapters = new HomeAdapter(((HomeFragment)t).getActivity(), arrayList);
                    ((HomeFragment)t).recyclerView.setAdapter(((HomeFragment)t).adapters);
                    ((HomeFragment)t).updateEmptyState();
                } else {
                    ((HomeFragment)t).errorMessage = ((HomeFragment)t).getString(R.string.err_no_data_found);
                    ((HomeFragment)t).updateEmptyState();
                }
            } else if (status.equals("-2")) {
                // Status "-2" shows `error_code` in a `MessageDialog` instead of the empty state
                // message.
                new MessageDialog(((HomeFragment)t).getActivity(), error_code);
            } else {
                ((HomeFragment)t).errorMessage = ((HomeFragment)t).getString(R.string.err_server);
                ((HomeFragment)t).updateEmptyState();
            }
            ((HomeFragment)t).progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final Type responseType() {
        // For use as a Retrofit `CallAdapter`, `t` must be a `java.lang.reflect.Type`, set through
        // the general constructor.
        return ((Type) t);
    }

}
