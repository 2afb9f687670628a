package com.dc.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import app.home.HomeAdapter;
import app.ui2.HomeFragment;
import config.AppConfig;
import items.HomeSection;
import lantevik.voxradio.activity.MainActivity;
import lantevik.voxradio.activity.PlayerService;
import lantevik.voxradio.activity.RadioByActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class HomeTest extends ServerTest {

    private MainActivity main;

    /** Robolectric 4.18 installs no manifest content providers by itself; Picasso reads its context from its provider. */
    @Before
    public void installPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.dc.radio.com.squareup.picasso");
    }

    /** Opens the main screen as the app does and waits until the home feed has its sections. */
    private HomeFragment openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> home() != null && home().adapters != null);
        layout(home().recyclerView);
        return home();
    }

    private HomeFragment home() {
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.nav_home));
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 20000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The section row of the feed whose title is shown as given. */
    private static View row(RecyclerView feed, String title) {
        for (int i = 0; i < feed.getChildCount(); i++) {
            TextView titleView = feed.getChildAt(i).findViewById(R.id.tv_home_title);
            if (titleView != null && title.contentEquals(titleView.getText())) return feed.getChildAt(i);
        }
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
            if (section.type.equals("slider")) continue;
            RecyclerView items = row(home.recyclerView, section.title).findViewById(R.id.rv_home_cat);
            layout(items);
            assertTrue(section.title, items.getAdapter().getItemCount() > 0);
            assertTrue(section.title, items.getChildCount() > 0);
        }
    }
}
