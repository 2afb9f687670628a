package com.dc.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui3.CategoryFragment;
import app.ui3.CountriesFragment;
import app.ui3.LatestFragment;
import app.ui3.RecentFragment;
import app.ui3.MostPlayedFragment;
import config.AppConfig;
import items.RadioItem;
import lantevik.voxradio.activity.MainActivity;
import lantevik.voxradio.activity.PlayerService;
import lantevik.voxradio.activity.RadioByActivity;
import search.RadioSearchFragment;
import util.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The radio lists, opened from the main screen's bottom bar and drawer as a user opens them. */
public class ListsTest extends ServerTest {

    private MainActivity main;

    @Before
    public void openMain() {
        // AppConfig fields are static and outlive each test. A blank user id keeps list requests
        // authorised. A blank play source lets a later assertion prove that a tap set it.
        AppConfig.userId = "";
        AppConfig.playSource = "";
        main = startMain();
    }

    private <T extends Fragment> T open(View navButton, Class<T> type) {
        navButton.performClick();
        return shown(type);
    }

    private <T extends Fragment> T openDrawerItem(int id, Class<T> type) {
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(id));
        return shown(type);
    }

    /** The main screen, started while offline so that the home feed stays empty behind the lists. */
    static MainActivity startMain() {
        // The active network is saved so it can be restored once setup is done.
        android.net.ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network while MainActivity is set up, the home feed never loads and so
        // cannot add rows behind the lists.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The network is restored only after setup, so the lists opened afterwards do reach the
        // server.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        return main;
    }

    private <T extends Fragment> T shown(Class<T> type) {
        // Fragment transactions are posted to the main looper. Without idling, the new fragment is
        // not yet in the manager and the search throws.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.fragmentManager.getFragments()) {
            // The first fragment of the requested type wins. A hidden one still counts, because
            // hiding does not remove a fragment.
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("not shown: " + type);
    }

    private static String rowText(RecyclerView list, int position) {
        // Robolectric does not lay out views by itself. Without measure and layout,
        // findViewHolderForAdapterPosition returns null and the cast below fails. Callers also use
        // this only for its layout side effect before clicking a row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_radio_name)).getText().toString();
    }

    private static void scrollToEnd(RecyclerView list) {
        // 300 px is shorter than a page of rows, so the scroll really reaches the end. 100_000 px
        // overshoots any list here and lands on the last row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 300);
        list.scrollBy(0, 100_000);
    }

    private static String emptyMessage(View emptyLayout) {
        return ((TextView) emptyLayout.findViewById(R.id.tv_empty_msg)).getText().toString();
    }

    @Test
    public void latestShowsNewestFirstAndLoadsPageTwoOnScroll() {
        LatestFragment latest = open(main.navLatest, LatestFragment.class);
        waitFor(() -> latest.adapter != null);
        // The first page holds 10 stations. Scrolling to its end fetches page two, which brings 9
        // more, for 19.
        assertEquals(10, latest.items.size());
        assertEquals("Lofoten Folk", rowText(latest.recyclerView, 0));

        scrollToEnd(latest.recyclerView);
        waitFor(() -> latest.items.size() == 19);
        assertEquals("North News", ((RadioItem) latest.items.get(18)).name);
        // A scroll past a short page sets isOver, and no further rows arrive, so the count stays
        // at 19.
        scrollToEnd(latest.recyclerView);
        waitFor(() -> latest.isOver);
        assertEquals(19, latest.items.size());
    }

    @Test
    public void latestRowPlaysThroughThePlayerService() {
        LatestFragment latest = open(main.navLatest, LatestFragment.class);
        waitFor(() -> latest.adapter != null);
        // Lays out the rows so that row 1 has a view holder to click.
        rowText(latest.recyclerView, 1);
        latest.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(main).getNextStartedService();
        assertEquals(PlayerService.class.getName(), started.getComponent().getClassName());
        assertEquals("action.ACTION_PLAY", started.getAction());
        // The tap records where playback came from, and it points the shared radio list and
        // position at the tapped row.
        assertEquals("latest_page", AppConfig.playSource);
        assertEquals("Tromso Rock", AppConfig.radioList.get(AppConfig.playPosition).name);
    }

    @Test
    public void refusedUserSeesTheUnauthorizedDialog() {
        // With this user id the list request comes back refused. An alert with the unauthorized
        // title is shown, and no rows are added.
        AppConfig.userId = "99";
        LatestFragment latest = open(main.navLatest, LatestFragment.class);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.err_unauthorized_access), shadowOf(dialog).getTitle().toString());
        assertTrue(latest.items.isEmpty());
    }

    @Test
    public void trendingListsMostPlayedFirst() {
        MostPlayedFragment trending = open(main.navTrending, MostPlayedFragment.class);
        waitFor(() -> trending.adapter != null);
        assertEquals("Samba Beat", rowText(trending.recyclerView, 0));
        assertEquals("North News", rowText(trending.recyclerView, 1));
        ((SearchView) main.toolbar.getMenu().findItem(R.id.menu_search).getActionView()).setQuery("samba", true);
        shown(RadioSearchFragment.class);
        assertTrue(trending.isHidden());
    }

    @Test
    public void categoryOpensItsRadiosAndTheFilterNarrowsThem() {
        CategoryFragment categories = open(main.navCategories, CategoryFragment.class);
        waitFor(() -> categories.adapter != null);
        // This is the same layout step as rowText, needed before a row can be clicked.
        categories.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        categories.recyclerView.layout(0, 0, 480, 800);
        categories.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RadioByActivity.class.getName(), next.getComponent().getClassName());

        // The activity is built from the intent the click produced, so its extras decide which
        // category it loads.
        RadioByActivity music = Robolectric.buildActivity(RadioByActivity.class, next).setup().get();
        waitFor(() -> music.adapter != null);
        assertEquals(5, music.radios.size());
        assertEquals("Fjord Jazz", rowText(music.recyclerView, 0));

        // A query of "samba" narrows the 5 category rows to 1.
        filter(music, "samba", 1);
        assertEquals("Samba Beat", rowText(music.recyclerView, 0));
    }

    @Test
    public void countryOpensItsRadiosPageByPage() {
        CountriesFragment countries = openDrawerItem(R.id.nav_countries, CountriesFragment.class);
        waitFor(() -> countries.adapter != null);
        assertEquals(10, countries.items.size());
        countries.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        countries.recyclerView.layout(0, 0, 480, 800);
        countries.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RadioByActivity.class.getName(), next.getComponent().getClassName());
        RadioByActivity norway = Robolectric.buildActivity(RadioByActivity.class, next).setup().get();
        waitFor(() -> norway.adapter != null);
        assertEquals("North News", rowText(norway.recyclerView, 0));
        assertEquals(10, norway.radios.size());
        filter(norway, "north", 1);
        // Clearing the filter brings back the full page of 10.
        filter(norway, "", 10);
        scrollToEnd(norway.recyclerView);
        // Page two brings one more station, for 11. Filtering and clearing again must keep the
        // loaded page two, so the count returns to 11.
        waitFor(() -> norway.radios.size() == 11);
        assertEquals("Lofoten Folk", norway.radios.get(10).name);
        filter(norway, "lofoten", 1);
        filter(norway, "", 11);
    }

    private static void filter(RadioByActivity screen, String text, int rows) {
        // The box is expanded first, so the query is entered the way a user types it.
        screen.searchView.setIconified(false);
        // Passing false does not submit the query. The list narrows on the text change alone.
        screen.searchView.setQuery(text, false);
        waitFor(() -> screen.adapter.getItemCount() == rows);
    }

    @Test
    public void aListPlaysItsOwnRowAfterARadiosOfScreenPlayed() {
        LatestFragment latest = open(main.navLatest, LatestFragment.class);
        waitFor(() -> latest.adapter != null);
        // Lays out rows 0 and 1 now, because row 1 is clicked again after another screen has taken
        // over the shared play list.
        rowText(latest.recyclerView, 1);
        latest.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Category id "2" is the list whose first row is "Fjord Jazz" here.
        Intent next = new Intent(main, RadioByActivity.class).putExtra("type", main.getString(R.string.categories)).putExtra("id", "2");
        RadioByActivity music = Robolectric.buildActivity(RadioByActivity.class, next).setup().get();
        waitFor(() -> music.adapter != null);
        rowText(music.recyclerView, 0);
        music.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Fjord Jazz", AppConfig.radioList.get(AppConfig.playPosition).name);

        // Once a radios screen has played, a tap in the latest list must reload the shared list
        // with its own rows. Row 1 then plays "Tromso Rock", not row 1 of the category.
        latest.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Tromso Rock", AppConfig.radioList.get(AppConfig.playPosition).name);
    }

    @Test
    public void searchFromTheLatestListFindsAStationByName() {
        LatestFragment latest = open(main.navLatest, LatestFragment.class);
        SearchView box = (SearchView) main.toolbar.getMenu().findItem(R.id.menu_search).getActionView();
        box.setQuery("fjord jazz", true);
        RadioSearchFragment results = shown(RadioSearchFragment.class);
        waitFor(() -> results.adapter != null);
        assertEquals(1, results.items.size());
        assertEquals("Fjord Jazz", rowText(results.list, 0));
        assertTrue(latest.isHidden());

        // Back pops the search results and shows the latest list again with its own title.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(latest.isHidden());
        assertEquals(main.getString(R.string.latest), main.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void categoriesCountriesAndSearchResultsLoadPageTwoOnScroll() {
        CategoryFragment categories = open(main.navCategories, CategoryFragment.class);
        waitFor(() -> categories.adapter != null);
        // Page sizes here are 10 and then 13 categories, 10 and then 12 countries, and 10 and then
        // 12 search results.
        assertEquals(10, categories.categoryList.size());
        scrollToEnd(categories.recyclerView);
        waitFor(() -> categories.categoryList.size() == 13);

        CountriesFragment countries = openDrawerItem(R.id.nav_countries, CountriesFragment.class);
        waitFor(() -> countries.adapter != null);
        scrollToEnd(countries.recyclerView);
        waitFor(() -> countries.items.size() == 12);

        open(main.navLatest, LatestFragment.class);
        SearchView box = (SearchView) main.toolbar.getMenu().findItem(R.id.menu_search).getActionView();
        box.setQuery("a", true);
        RadioSearchFragment results = shown(RadioSearchFragment.class);
        waitFor(() -> results.adapter != null);
        assertEquals(10, results.items.size());
        scrollToEnd(results.list);
        waitFor(() -> results.items.size() == 12);
    }

    @Test
    public void searchWithoutMatchShowsTheEmptyMessage() {
        open(main.navLatest, LatestFragment.class);
        SearchView box = (SearchView) main.toolbar.getMenu().findItem(R.id.menu_search).getActionView();
        box.setQuery("no such station", true);
        RadioSearchFragment results = shown(RadioSearchFragment.class);
        // The message view is added to the container, so the check waits until the container is
        // both visible and filled.
        waitFor(() -> results.emptyContainer.getVisibility() == View.VISIBLE && results.emptyContainer.getChildCount() > 0);
        assertEquals(main.getString(R.string.err_no_data_found), emptyMessage(results.emptyContainer));
    }

    @Test
    public void recentlyPlayedShowsTheHistoryAndTheFilterNarrowsIt() {
        DatabaseHelper db = new DatabaseHelper(main);
        db.addRecent("1");
        db.addRecent("3");
        RecentFragment recent = open(main.navRecent, RecentFragment.class);
        waitFor(() -> recent.adapter != null);
        // Two history entries give two rows.
        assertEquals(2, recent.items.size());

        // The toolbar search item is expanded before the fragment's own search view takes the
        // query.
        main.toolbar.getMenu().findItem(R.id.menu_search).expandActionView();
        recent.searchView.setQuery("north", false);
        waitFor(() -> recent.adapter.getItemCount() == 1);
        assertEquals("North News", rowText(recent.recyclerView, 0));
    }

    @Test
    public void aReloadedHistoryPlaysTheRowTapped() {
        DatabaseHelper db = new DatabaseHelper(main);
        db.addRecent("1");
        RecentFragment recent = open(main.navRecent, RecentFragment.class);
        waitFor(() -> recent.adapter != null);
        rowText(recent.recyclerView, 0);
        recent.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();

        // A new entry after a play changes the history. The reloaded list must play the name shown
        // in the row that was tapped, not a stale index.
        db.addRecent("3");
        open(main.navLatest, LatestFragment.class);
        RecentFragment reloaded = open(main.navRecent, RecentFragment.class);
        waitFor(() -> reloaded.adapter != null && reloaded.items.size() == 2);
        String name = rowText(reloaded.recyclerView, 1);
        reloaded.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(name, AppConfig.radioList.get(AppConfig.playPosition).name);
    }

    @Test
    public void emptyHistoryShowsTheMessageAndOfflineListsSayWhy() {
        RecentFragment recent = open(main.navRecent, RecentFragment.class);
        assertEquals(main.getString(R.string.err_no_data_found), emptyMessage(recent.emptyLayout));

        // Going offline after start makes the latest list show the no-internet message instead of
        // loading.
        shadowOf(main.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        LatestFragment latest = open(main.navLatest, LatestFragment.class);
        assertEquals(View.VISIBLE, latest.emptyLayout.getVisibility());
        assertEquals(main.getString(R.string.err_internet_not_connected), emptyMessage(latest.emptyLayout));
    }
}
