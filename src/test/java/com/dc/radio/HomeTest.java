package com.dc.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;

import android.app.AlertDialog;

import app.callback.CallbackDispatcher;
import app.home.RadioRowAdapter;
import app.ui3.HomeSectionFragment;
import app.util.ApiConfig;
import items.RadioItem;
import search.RadioSearchFragment;
import lantevik.voxradio.activity.SignInActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;


import app.home.HomeAdapter;
import app.ui2.HomeFragment;
import config.AppConfig;
import items.CategoryItem;
import items.HomeSection;
import lantevik.voxradio.activity.MainActivity;
import lantevik.voxradio.activity.PlayerService;
import lantevik.voxradio.activity.RadioByActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class HomeTest extends ServerTest {

    private MainActivity main;

    /** Opens the main screen as the app does and waits until the home feed has its sections. */
    private HomeFragment openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The feed loads asynchronously; adapters stay null until the sections arrive.
        waitFor(() -> home() != null && home().adapters != null);
        layout(home().recyclerView);
        return home();
    }

    private HomeFragment home() {
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.nav_home));
    }

    private static void layout(View view) {
        // A 20000 px height lets RecyclerView lay out every row as a child, which the counts below
        // rely on.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 20000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The section row of the feed whose title is shown as given. */
    private static View row(RecyclerView feed, String title) {
        for (int i = 0; i < feed.getChildCount(); i++) {
            TextView titleView = feed.getChildAt(i).findViewById(R.id.tv_home_title);
            // Matches the shown title exactly; the first matching row wins.
            if (titleView != null && title.contentEquals(titleView.getText())) return feed.getChildAt(i);
        }
        // Fails the test when no laid-out row has that title.
        throw new AssertionError("no section " + title);
    }

    @Test
    public void feedShowsEverySectionOfTheServer() {
        HomeFragment home = openHome();
        List<String> types = new ArrayList<>();
        for (Object section : home.adapters.items) types.add(((HomeSection) section).type);
        assertTrue(types.toString(), types.containsAll(List.of("slider", "latest", "trending", "category", "countries", "podcasts", "radio")));
        assertEquals(View.VISIBLE, home.recyclerView.getVisibility());
        assertEquals(types.size(), home.recyclerView.getChildCount());
        for (Object o : home.adapters.items) {
            HomeSection section = (HomeSection) o;
            // The slider is left out of the item-row check.
            if (section.type.equals("slider")) continue;
            RecyclerView items = row(home.recyclerView, section.title).findViewById(R.id.rv_home_cat);
            layout(items);
            assertTrue(section.title, items.getAdapter().getItemCount() > 0);
            assertTrue(section.title, items.getChildCount() > 0);
        }
    }

    /** The first (or given) item of a section's row, laid out. */
    private View item(String title, int index) {
        RecyclerView items = row(home().recyclerView, title).findViewById(R.id.rv_home_cat);
        layout(items);
        return items.getChildAt(index);
    }

    /** Signs the demo user in as the sign-in screen stores it. */
    private static void signIn() {
        ApiConfig config = new ApiConfig(RuntimeEnvironment.getApplication());
        // The same stored shape as sign-in: the logged-in flag plus the encrypted uid "1".
        config.setLoggedIn(true);
        ((SharedPreferences.Editor) config.owner).putString("uid", ((CallbackDispatcher) config.holder).encrypt("1")).apply();
    }

    private static View withText(View root, String text) {
        // Depth first; returns the first view whose text matches exactly, or null.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the options of the first radio of the server's radio section and picks one entry. */
    private RadioRowAdapter pickOption(int label) {
        return pickOption(item("Editor's Picks", 0), label);
    }

    private RadioRowAdapter pickOption(View row, int label) {
        row.findViewById(R.id.iv_list_option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The option entry is found by its label text in the latest dialog.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(label)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The item's parent is the row RecyclerView whose adapter holds the radios.
        return (RadioRowAdapter) ((RecyclerView) row.getParent()).getAdapter();
    }

    @Test
    public void aListChangePostedBeforeTheFeedLoadsIsTakenOnce() {
        // Posted sticky before the feed exists; after loading it must have been removed.
        EventBus.getDefault().postSticky(new CategoryItem("", "", null));
        openHome();
        assertNull(EventBus.getDefault().getStickyEvent(CategoryItem.class));
    }

    @Test
    public void radioClickStartsThePlayerWithThatStation() {
        openHome();
        item("Editor's Picks", 0).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PlayerService.class.getName(), started.getComponent().getClassName());
        assertEquals("action.ACTION_PLAY", started.getAction());
        // The player reads the clicked station from the shared list at the play position.
        assertEquals("Fjord Jazz", ((RadioItem) AppConfig.radioList.get(AppConfig.playPosition)).name);
    }

    @Test
    public void categoryTileOpensItsRadios() {
        openHome();
        View tile = item("Genres", 1);
        RecyclerView row = (RecyclerView) tile.getParent();
        // 5 px inside the tile's top-left corner, so the tap lands on it.
        float x = tile.getLeft() + 5, y = tile.getTop() + 5;
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and then an up 10 ms later, sent through the row's touch handling.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RadioByActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));
        assertEquals("Music", next.getStringExtra("name"));
        assertEquals(main.getString(R.string.categories), next.getStringExtra("type"));
    }

    @Test
    public void favouriteTogglesOnTheServerAndTheRow() {
        signIn();
        openHome();
        View row = item("Editor's Picks", 0);
        RadioRowAdapter adapter = pickOption(row, R.string.favourite);
        waitFor(() -> Boolean.TRUE.equals(adapter.radioList.get(0).isFavourite));
        // Favourites are kept per user id "1", here holding radio id "2".
        assertTrue(server.favourites.get("1").contains("2"));
        assertEquals("Added to Favourite", ShadowToast.getTextOfLatestToast());
        // Picking the same option again removes the favourite.
        pickOption(row, R.string.favourite);
        waitFor(() -> Boolean.FALSE.equals(adapter.radioList.get(0).isFavourite));
        assertTrue(server.favourites.get("1").isEmpty());
    }

    @Test
    public void favouriteWhenSignedOutOpensSignIn() {
        openHome();
        pickOption(R.string.favourite);
        assertEquals(SignInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void likeIsStoredAndCounted() {
        signIn();
        openHome();
        RadioRowAdapter adapter = pickOption(R.string.rating);
        String likes = adapter.radioList.get(0).likes;
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // recentId turning "100" marks the server's reply as applied.
        waitFor(() -> "100".equals(adapter.radioList.get(0).recentId));
        assertEquals("like", server.ratings.get("2").get("1"));
        // One more than before the like.
        assertEquals(String.valueOf(Integer.parseInt(likes) + 1), adapter.radioList.get(0).likes);
    }

    @Test
    public void reportIsStoredWithTheSignedInUser() throws Exception {
        signIn();
        openHome();
        pickOption(R.string.report);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("no sound");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Report sent".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject report = server.stored.get("radio_report").getJSONObject(0);
        // The report text is sent in the p4 field, next to the radio id and the user id.
        assertEquals("2 1 no sound", report.get("id") + " " + report.get("user_id") + " " + report.get("p4"));
    }

    @Test
    public void offlineFeedShowsTheMessageAndRetryLoads() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Offline before the screen is built, so the first load already fails.
        shadowOf(cm).setActiveNetworkInfo(null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragment home = home();
        assertEquals(View.VISIBLE, home.emptyContainer.getVisibility());
        assertEquals(main.getString(R.string.err_internet_not_connected),
                ((TextView) home.emptyContainer.findViewById(R.id.tv_empty_msg)).getText().toString());
        // Online again before the retry, which then loads the feed.
        shadowOf(cm).setActiveNetworkInfo(online);
        home.emptyContainer.findViewById(R.id.ll_empty_try).performClick();
        waitFor(() -> home.adapters != null);
        assertEquals(View.VISIBLE, home.recyclerView.getVisibility());
        assertEquals(View.GONE, home.emptyContainer.getVisibility());
    }

    @Test
    public void homeSearchOpensTheRadioSearchWithTheQuery() {
        HomeFragment home = openHome();
        home.queryListener.onQueryTextSubmit("samba beat");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.search)) instanceof RadioSearchFragment);
        // The query is stored URL-encoded, with a space as %20.
        assertEquals("samba%20beat", AppConfig.searchText);
        assertTrue(home.isHidden());
    }

    @Test
    public void youTubeSearchWithoutTheAppTellsTheUser() {
        openHome();
        // Intents that resolve to no activity now fail, as on a device without the app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        pickOption(R.string.youtube);
        assertEquals(main.getString(R.string.err_no_youtube), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineCollectionShowsTheMessageAndRetryLoads() {
        openHome();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        row(home().recyclerView, "Editor's Picks").findViewById(R.id.ll_home_view_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HomeSectionFragment section = (HomeSectionFragment) main.getSupportFragmentManager().findFragmentByTag("Editor's Picks");
        assertEquals("Editor's Picks", main.getSupportActionBar().getTitle().toString());
        assertEquals(main.getString(R.string.err_internet_not_connected),
                ((TextView) section.emptyLayout.findViewById(R.id.tv_empty_msg)).getText().toString());
        shadowOf(cm).setActiveNetworkInfo(online);
        section.emptyLayout.findViewById(R.id.ll_empty_try).performClick();
        // The collection page holds twelve radios from the server.
        waitFor(() -> section.items.size() == 12);
        assertEquals(View.VISIBLE, section.recyclerView.getVisibility());
        ((SearchView) main.toolbar.getMenu().findItem(R.id.menu_search).getActionView()).setQuery("samba", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(section.isHidden());
    }
}
