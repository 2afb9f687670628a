package com.dc.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import app.ui2.DashboardFragment;
import app.ui3.CountriesFragment;
import app.ui3.LatestFragment;
import app.util.ApiConfig;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import config.AppConfig;

import java.util.concurrent.TimeUnit;

import lantevik.voxradio.activity.DialogActivity;
import lantevik.voxradio.activity.DriveModeActivity;
import lantevik.voxradio.activity.MainActivity;
import lantevik.voxradio.activity.SettingActivity;
import lantevik.voxradio.activity.SplashActivity;
import lantevik.voxradio.activity.WebActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Main screen: app details, bottom bar, drawer, back, settings, upgrade and maintenance, reached from the splash. */
public class MainScreenTest extends ServerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void notFirstOpen() {
        // Marks the app as opened before, so the splash leads to the main screen. Without the
        // flag, the splash opens sign-in, as LaunchTest shows.
        context.getSharedPreferences("setting_app", 0).edit().putBoolean("firstopen", false).commit();
    }

    @After
    public void resetDetails() {
        // These AppConfig fields are static. Left set, upgrade or maintenance would send every
        // later splash to DialogActivity.
        AppConfig.isUpgrade = false;
        AppConfig.upgradeVersion = 1;
        AppConfig.isMaintenance = false;
        AppConfig.aboutInfo = new AppConfig.AboutInfo();
    }

    /** The splash goes on to the next screen; returns what it started. */
    private Intent fromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper clock by 200 ms, so any delayed start the splash posted has
        // run.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        return shadowOf(splash).getNextStartedActivity();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // Asserting the target first makes a wrong route fail here, naming both classes.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private MainActivity openMain() {
        MainActivity main = start(MainActivity.class, fromSplash());
        // Runs work that setup posted to the main looper, such as the first fragment commit.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Lets the drawer's slide run to its end (the frames the framework would draw). */
    private static boolean drawerOpen(MainActivity main) {
        // Nothing draws under Robolectric. Each of the 50 steps of 20 ms (1 s in all) calls
        // computeScroll to move the drawer's settle forward.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            main.drawerLayout.computeScroll();
        }
        return main.drawerLayout.isDrawerOpen(Gravity.START);
    }

    private static String title(MainActivity main) {
        return String.valueOf(main.getSupportActionBar().getTitle());
    }

    private JSONObject details() throws Exception {
        return server.data.getJSONObject("app_details");
    }

    @Test
    public void appDetailsLandInConfigAndAboutTable() throws Exception {
        String email = details().getString("app_email");
        MainActivity main = openMain();
        // App details arrive asynchronously, so the check waits for the email before reading the
        // other values.
        waitFor(() -> email.equals(AppConfig.aboutInfo.email));
        assertEquals(details().getString("app_update_desc"), AppConfig.upgradeDescription);
        assertTrue(main.fragmentManager.findFragmentByTag(main.getString(R.string.dashboard)) instanceof DashboardFragment);
        try (Cursor row = main.dbHelper.database.query("about", new String[]{"email", "developed", "click"}, null, null, null, null, null)) {
            // A single load leaves exactly one row in the about table.
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals(details().getString("app_email"), row.getString(0));
            assertEquals(details().getString("app_developed_by"), row.getString(1));
            assertEquals(details().getInt("interstitial_ad_click"), row.getInt(2));
        }
    }

    @Test
    public void withoutServerOrNetworkTheDetailsStayUnloaded() throws Exception {
        server.stop();
        MainActivity main = openMain();
        // The sleep and idle give the failed request time to come back before the table is
        // checked.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        try (Cursor row = main.dbHelper.database.query("about", null, null, null, null, null, null)) {
            assertEquals(0, row.getCount());
        }
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main = openMain();
        // Offline, no request is made, so the email keeps its empty default. The dashboard is
        // still shown either way.
        assertEquals("", AppConfig.aboutInfo.email);
        assertTrue(main.fragmentManager.findFragmentByTag(main.getString(R.string.dashboard)) instanceof DashboardFragment);
    }

    @Test
    public void bottomBarSwitchesScreenAndBadge() {
        MainActivity main = openMain();
        main.navLatest.performClick();
        ShadowLooper.idleMainLooper();
        Fragment shown = main.fragmentManager.findFragmentByTag(main.getString(R.string.latest));
        assertTrue(shown instanceof LatestFragment && shown.isVisible());
        assertEquals(main.getString(R.string.latest), title(main));
        assertTrue(main.navLatest.isActive());
        // The active bottom item has an empty badge text, and an inactive one has none at all.
        assertEquals("", main.navLatest.getBadgeText());
        assertFalse(main.navHome.isActive());
        assertNull(main.navHome.getBadgeText());
        assertTrue(main.navigationView.getMenu().findItem(R.id.nav_latest).isChecked());
    }

    @Test
    public void drawerItemOpensItsScreenAndClosesTheDrawer() {
        MainActivity main = openMain();
        main.drawerLayout.openDrawer(Gravity.START, false);
        assertTrue(drawerOpen(main));
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_countries, 0);
        ShadowLooper.idleMainLooper();
        assertTrue(main.fragmentManager.findFragmentByTag(main.getString(R.string.countries)) instanceof CountriesFragment);
        assertEquals(main.getString(R.string.countries), title(main));
        assertFalse(main.navHome.isActive() || main.navLatest.isActive() || main.navRecent.isActive());
        assertFalse(drawerOpen(main));
    }

    @Test
    public void backClosesDrawerAndPanelRestoresTheScreenBelowThenAsksBeforeExit() {
        MainActivity main = openMain();
        main.drawerLayout.openDrawer(Gravity.START, false);
        assertTrue(drawerOpen(main));
        main.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        // The first back only closes the drawer, and the panel stays expanded. The second back
        // collapses the panel.
        main.onBackPressed();
        assertFalse(drawerOpen(main));
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, main.slidingPanel.getPanelState());
        main.onBackPressed();
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, main.slidingPanel.getPanelState());

        main.navLatest.performClick();
        ShadowLooper.idleMainLooper();
        // Back from a bottom-bar screen pops the back stack to the dashboard and restores its
        // title and highlighted items.
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(0, main.fragmentManager.getBackStackEntryCount());
        assertEquals(main.getString(R.string.nav_home), title(main));
        assertTrue(main.navHome.isActive() && !main.navLatest.isActive());
        assertTrue(main.navigationView.getMenu().findItem(R.id.nav_home).isChecked());

        // Back on the dashboard asks before exiting. The negative button keeps the activity open,
        // and the positive button finishes it.
        main.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsFromTheDrawer() {
        MainActivity main = openMain();
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        // Opening settings finishes the main screen, so back from settings starts MainActivity
        // again.
        assertTrue(main.isFinishing());
        SettingActivity settings = start(SettingActivity.class, shadowOf(main).getNextStartedActivity());

        ((SwitchCompat) settings.findViewById(R.id.sw_switch_volume)).performClick();
        // One click turns the volume switch off, so it starts on. The drive-screen switch starts
        // off and is turned on.
        assertEquals(false, new ApiConfig(context).isVolumeSwitchOn());
        ((SwitchCompat) settings.findViewById(R.id.sw_drive_screen)).performClick();
        assertTrue(context.getSharedPreferences("setting_app", 0).getBoolean("drive_screen", false));

        settings.findViewById(R.id.tv_setting_drive_mode).performClick();
        assertEquals(DriveModeActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.tv_setting_privacy).performClick();
        Intent web = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(AppConfig.serverUrl + "privacy.html", web.getStringExtra("web_url"));

        settings.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void upgradeFromTheSplash() throws Exception {
        // The served details are changed before the main screen loads them, which sets
        // AppConfig.isUpgrade.
        details().put("app_update_status", true).put("app_new_version", 2);
        openMain();
        waitFor(() -> AppConfig.isUpgrade);
        // A second splash, with isUpgrade now set, goes to DialogActivity.
        DialogActivity dialogs = start(DialogActivity.class, fromSplash());
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertEquals(details().getString("app_update_desc"), ((TextView) upgrade.findViewById(R.id.tv_upgrade_desc)).getText().toString());

        // The upgrade button opens a VIEW intent and closes the dialog, but it leaves the activity
        // running.
        upgrade.findViewById(R.id.tv_do).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(dialogs).getNextStartedActivity().getAction());
        assertFalse(upgrade.isShowing() || dialogs.isFinishing());

        dialogs = start(DialogActivity.class, fromSplash());
        // Cancel finishes the dialog activity and continues to the main screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(dialogs.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(dialogs).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void maintenanceFromTheSplash() throws Exception {
        details().put("app_maintenance", true);
        openMain();
        waitFor(() -> AppConfig.isMaintenance);
        DialogActivity dialogs = start(DialogActivity.class, fromSplash());
        androidx.appcompat.app.AlertDialog notice = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(dialogs.getString(R.string.maintenance_msg), ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        // Confirming the maintenance notice finishes the dialog activity.
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(dialogs.isFinishing());
    }
}
