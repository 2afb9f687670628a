package com.dc.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui3.PodcastListFragment;
import config.AppConfig;
import lantevik.voxradio.activity.MainActivity;
import lantevik.voxradio.activity.PlayerService;
import lantevik.voxradio.activity.PodcastsByActivity;
import search.SearchFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Podcasts, opened from the main screen's drawer. */
public class PodcastsTest extends ServerTest {

    private MainActivity main;
    private PodcastListFragment grid;

    @Before
    public void openPodcasts() {
        // userId and playSource are static and set by other tests; clearing them gives the
        // signed-out state.
        AppConfig.userId = "";
        AppConfig.playSource = "";
        main = ListsTest.startMain();
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.nav_podcasts));
        grid = shown(PodcastListFragment.class);
        waitFor(() -> grid.adapter != null);
    }

    /**
     * Idles the main looper so pending fragment transactions commit, then returns the visible
     * instance, since hidden fragments stay in the manager.
     */
    private <T extends Fragment> T shown(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.fragmentManager.getFragments()) {
            if (type.isInstance(f) && !f.isHidden()) return type.cast(f);
        }
        throw new AssertionError("not shown: " + type);
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // A RecyclerView creates its rows only during layout; 480x800 makes row 0 exist before it
        // is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void gridShowsThePodcastsAndLoadsPageTwoOnScroll() {
        assertEquals(10, grid.items.size());
        assertEquals("Night Stories", text(grid.recyclerView, 0, R.id.tv_cat));
        // A 300 px tall list and a 100,000 px scroll reach the end of the first page of 10, which
        // loads page two: 12 items in all.
        grid.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        grid.recyclerView.layout(0, 0, 480, 300);
        grid.recyclerView.scrollBy(0, 100_000);
        waitFor(() -> grid.items.size() == 12);
        assertEquals("Music Makers", grid.items.get(11).name);
    }

    @Test
    public void argumentsWithoutAnIdGiveThePagedList() {
        PodcastListFragment list = new PodcastListFragment();
        // An argument bundle without an id gives the full paged list, the same 10 as the drawer
        // entry.
        list.setArguments(new Bundle());
        main.showFragment(list, main.getString(R.string.podcasts), main.fragmentManager);
        waitFor(() -> list.adapter != null);
        assertEquals(10, list.items.size());
    }

    @Test
    public void searchFindsAPodcastByNameAndAnEmptyResultSaysSo() {
        SearchView box = (SearchView) main.toolbar.getMenu().findItem(R.id.menu_search).getActionView();
        box.setQuery("tech", true);
        SearchFragment results = shown(SearchFragment.class);
        waitFor(() -> results.adapter != null);
        assertEquals(1, results.items.size());
        assertEquals("Tech Weekly", text(results.list, 0, R.id.tv_cat));
        // Results are shown over the hidden grid, and back returns to the podcasts title.
        assertTrue(grid.isHidden());
        row(results.list, 0).itemView.performClick();
        assertEquals("Tech Weekly", shadowOf(main).getNextStartedActivity().getStringExtra("name"));

        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.podcasts), main.getSupportActionBar().getTitle().toString());

        box = (SearchView) main.toolbar.getMenu().findItem(R.id.menu_search).getActionView();
        box.setQuery("no such show", true);
        SearchFragment none = shown(SearchFragment.class);
        // An empty result adds a message view to emptyContainer instead of rows.
        waitFor(() -> none.emptyContainer.getChildCount() > 0);
        assertEquals(main.getString(R.string.err_no_data_found),
                ((TextView) none.emptyContainer.findViewById(R.id.tv_empty_msg)).getText().toString());
    }

    @Test
    public void podcastOpensItsEpisodesTheFilterNarrowsThemAndAnEpisodePlays() {
        row(grid.recyclerView, 0).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PodcastsByActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Night Stories", next.getStringExtra("name"));

        PodcastsByActivity episodes = Robolectric.buildActivity(PodcastsByActivity.class, next).setup().get();
        waitFor(() -> episodes.adapter != null);
        assertEquals(2, episodes.podcasts.size());

        // The search view is expanded before the query is set; "road" narrows 2 episodes to 1.
        episodes.searchView.setIconified(false);
        episodes.searchView.setQuery("road", false);
        waitFor(() -> episodes.adapter.getItemCount() == 1);
        assertEquals("The Long Road", text(episodes.recyclerView, 0, R.id.tv_radio_name));

        row(episodes.recyclerView, 0).itemView.performClick();
        Intent play = shadowOf(episodes).getNextStartedService();
        assertEquals(PlayerService.class.getName(), play.getComponent().getClassName());
        assertEquals("action.ACTION_PLAY", play.getAction());
        // Playing an episode puts it in AppConfig.radioList at playPosition.
        assertEquals("The Long Road", AppConfig.radioList.get(AppConfig.playPosition).name);
    }
}
