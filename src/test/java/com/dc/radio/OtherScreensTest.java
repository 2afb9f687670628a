package com.dc.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;

import app.ui3.LatestCallbacks;
import app.ui3.RecentFragment;
import config.AppConfig;
import items.RadioItem;
import lantevik.voxradio.activity.BillingConnectorActivity;
import lantevik.voxradio.activity.BillingSubscribeActivity;
import lantevik.voxradio.activity.NotificationActivity;
import lantevik.voxradio.activity.PlayerService;
import lantevik.voxradio.activity.SuggestionActivity;
import lantevik.voxradio.activity.WebActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import utils.ApiClient;

/**
 * Activity, preference and AppConfig state is static and shared, so each test resets what it
 * relies on.
 */
public class OtherScreensTest extends ServerTest {

    /**
     * Fills and submits the suggestion form on a fresh activity; validation and sending run from
     * the submit click, so callers check the result afterwards.
     */
    private SuggestionActivity suggestionForm(String title, String description) {
        SuggestionActivity activity = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        activity.titleInput.setText(title);
        activity.descriptionInput.setText(description);
        activity.findViewById(R.id.button_sugg_submit).performClick();
        return activity;
    }

    @Test
    public void suggestionIsStoredAndFormResets() throws Exception {
        SuggestionActivity activity = suggestionForm("Harbour FM", "Coastal news");
        // The form clears its title only after the server accepts the suggestion, so an empty
        // title marks the end of the round trip.
        waitFor(() -> activity.titleInput.getText().length() == 0);
        JSONObject stored = server.stored.get("radio_suggest").getJSONObject(0);
        assertEquals("Harbour FM", stored.getString("p4"));
        assertEquals("Coastal news", stored.getString("p5"));
        assertEquals("", activity.descriptionInput.getText().toString());
        // The progress dialog must be dismissed while the success dialog stays open.
        assertFalse(activity.progressDialog.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void suggestionRefusesEmptyFieldsAndOffline() {
        SuggestionActivity noTitle = suggestionForm("", "Coastal news");
        assertEquals(noTitle.getString(R.string.err_title), String.valueOf(noTitle.titleInput.getError()));
        // A blank description counts as empty: " " gets the same error as "".
        SuggestionActivity noDescription = suggestionForm("Harbour FM", " ");
        assertEquals(noDescription.getString(R.string.err_description), String.valueOf(noDescription.descriptionInput.getError()));

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the form is refused before any request, so nothing is stored
        // under "radio_suggest".
        shadowOf(connectivity).setActiveNetworkInfo(null);
        suggestionForm("Harbour FM", "Coastal news");
        assertEquals(noTitle.getString(R.string.err_internet_not_connected), ShadowToast.getTextOfLatestToast());
        assertNull(server.stored.get("radio_suggest"));
    }

    @Test
    public void suggestionImageNeedsPermissionAndIsUploaded() throws Exception {
        SuggestionActivity activity = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        activity.findViewById(R.id.ll_sugg).performClick();
        // The first tap on the image area only asks for the permission; the test answers with
        // whatever permission was requested.
        String permission = shadowOf(activity).getLastRequestedPermission().requestedPermissions[0];
        // -1 is PackageManager.PERMISSION_DENIED; a refusal shows the toast and opens no picker.
        activity.onRequestPermissionsResult(102, new String[]{permission}, new int[]{-1});
        assertEquals(activity.getString(R.string.err_cannot_use_features), ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        activity.findViewById(R.id.ll_sugg).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked file must exist on disk, so the app logo is copied into the cache dir and its
        // file URI is returned.
        java.io.File image = new java.io.File(activity.getCacheDir(), "station.png");
        java.nio.file.Files.copy(java.nio.file.Paths.get("src/main/res/drawable/logo.png"), image.toPath());
        // -1 is Activity.RESULT_OK; the activity should keep the file's path.
        shadowOf(activity).receiveResult(pick, -1, new Intent().setData(android.net.Uri.fromFile(image)));
        assertEquals(image.getPath(), activity.imagePath);

        activity.titleInput.setText("Harbour FM");
        activity.descriptionInput.setText("Coastal news");
        activity.findViewById(R.id.button_sugg_submit).performClick();
        // imagePath is cleared once the upload finishes, so waiting for it to empty waits for the
        // request.
        waitFor(() -> activity.imagePath.isEmpty());
        assertFalse(server.stored.get("radio_suggest").getJSONObject(0).getString("image").isEmpty());
    }

    @Test
    public void webPageShowsTheServedPageAndBackWalksHistory() {
        // The intent the sign-up screen's terms link sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("web_url", AppConfig.serverUrl + "terms.html").putExtra("page_title", "Terms");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(AppConfig.serverUrl + "terms.html", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("Terms", activity.getTitle().toString());

        // While the page has history, back steps back inside the WebView and leaves the screen
        // open.
        shadowOf(activity.webView).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(activity.webView).setCanGoBack(false);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar's navigation button is an ImageButton with no id here, so every ImageButton
        // child is clicked; without history this finishes the screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notificationsListShowsTheServersItems() {
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // The list becomes visible only after the server reply, so the counts below are read after
        // that.
        waitFor(() -> activity.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        assertTrue(activity.notificationList.get(0).startsWith("New station"));
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void billingReportsUnpaidAndOnlyAReportedPurchaseReachesTheServer() throws Exception {
        BillingConnectorActivity billing = Robolectric.buildActivity(BillingConnectorActivity.class).setup().get();
        // Under Robolectric no billing service connects, so the screen reports it unavailable and
        // reports nothing to the server.
        assertEquals("Billing is unavailable at the moment.", ShadowToast.getTextOfLatestToast());
        assertFalse(AppConfig.isAdFree);
        assertNull(server.stored.get("transaction"));

        BillingSubscribeActivity subscribe = Robolectric.buildActivity(BillingSubscribeActivity.class).setup().get();
        assertEquals(View.VISIBLE, subscribe.errorView.getVisibility());
        assertEquals(View.GONE, subscribe.contentView.getVisibility());

        // A purchase reaches the server only through onPurchased; it is called directly here.
        billing.onPurchased("GPA.1", "remove_ads", "1.99");
        // Waiting for both the stored record and the dismissed progress dialog, so the toast below
        // is the one shown after saving.
        waitFor(() -> server.stored.get("transaction") != null && !((android.app.ProgressDialog) billing.transaction.holder).isShowing());
        assertEquals("remove_ads", server.stored.get("transaction").getJSONObject(0).getString("p4"));
        assertEquals("Transaction saved", ShadowToast.getTextOfLatestToast());
        // Saving the transaction alone does not make the app ad-free.
        assertFalse(AppConfig.isAdFree);
    }

    /**
     * isInter is static; resetting it keeps ads off for the tests that follow.
     */
    @org.junit.After
    public void adsOff() {
        AppConfig.isInter = Boolean.FALSE;
    }

    @Test
    public void listClickWithAdsOnStillPlays() throws Exception {
        AppConfig.isInter = Boolean.TRUE;
        AppConfig.adNetwork = "admob";
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecentFragment fragment = new RecentFragment();
        // Setting the private mHost lets the fragment reach the host activity without a fragment
        // manager or a layout.
        Field hostField = Fragment.class.getDeclaredField("mHost");
        hostField.setAccessible(true);
        hostField.set(fragment, new FragmentHostCallback<Object>(host, new Handler(Looper.getMainLooper()), 0) {
            @Override
            public Object onGetHost() {
                return host;
            }
        });
        LatestCallbacks callbacks = new LatestCallbacks(fragment);
        fragment.api = new ApiClient(host, callbacks);
        fragment.items = new ArrayList<>();
        fragment.items.add(new RadioItem("1", "1", "North News", AppConfig.serverUrl + "stream/1.wav", "", "4", "3", "150", "News", false));
        fragment.items.add(new RadioItem("2", "2", "Fjord Jazz", AppConfig.serverUrl + "stream/2.wav", "", "5", "2", "90", "Music", false));

        // Clicking row 1 with interstitials on must still start playback of that row and copy the
        // list into AppConfig.
        callbacks.onItemClick(1);
        Intent play = shadowOf(host).getNextStartedService();
        assertEquals(PlayerService.class.getName(), play.getComponent().getClassName());
        assertEquals("action.ACTION_PLAY", play.getAction());
        assertEquals(1, AppConfig.playPosition);
        assertEquals("Fjord Jazz", ((RadioItem) AppConfig.radioList.get(1)).name);
    }
}
