package com.dc.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.CallbackDispatcher;
import app.util.ApiConfig;

import com.shawnlin.numberpicker.NumberPicker;

import config.AppConfig;

import equalizer.EqualizerFragment;

import events.BufferEvent;

import items.RadioItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lantevik.voxradio.activity.DriveModeActivity;
import lantevik.voxradio.activity.EqualizerActivity;
import lantevik.voxradio.activity.MainActivity;
import lantevik.voxradio.activity.PlayerService;
import lantevik.voxradio.activity.SettingActivity;
import lantevik.voxradio.activity.SignInActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import util.DatabaseHelper;

/** Player service, drive mode, equalizer and sleep timer, against the server stand-in's stations and streams. */
public class PlaybackTest extends ServerTest {

    /**
     * State shared by the helpers; service is null whenever no PlayerService instance is running.
     */
    private Application app;
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private ServiceController<PlayerService> service;
    private int startId;

    @Before
    public void resetPlayer() {
        app = RuntimeEnvironment.getApplication();
        // Sticky events and static player state survive between tests; without clearing them, an
        // earlier test's RadioItem or BufferEvent could satisfy the checks.
        EventBus.getDefault().removeAllStickyEvents();
        AppConfig.radioList.clear();
        AppConfig.playPosition = 0;
        AppConfig.isPlaying = false;
        AppConfig.isPlayerActive = false;
        PlayerService.player = null;
        // Every media player the code creates is recorded in order, so lastPlayer() is the newest
        // one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** Stations 1-3 of the stand-in, with the stream URLs it serves (registered with Robolectric's media player). */
    private void playList(String... names) {
        for (int i = 0; i < names.length; i++) {
            String id = String.valueOf(i + 1);
            String url = server.base() + "stream/" + id + ".wav";
            // Each stream is registered as 600,000 ms (10 minutes) long with a 50 ms preparation
            // delay, so settle()'s 200 ms is enough to reach STARTED.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(600_000, 50));
            AppConfig.radioList.add(new RadioItem(id, "1", names[i], url, server.base() + "art/" + id + ".png",
                    "0", "0", "0", "News", false));
        }
    }

    /** Hands the intents the app started PlayerService with to the service, as Android does. */
    private void runServices() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // One service instance takes intents until it stops itself; it is then destroyed and
            // the next intent creates a new one, as on a device.
            if (service == null) service = Robolectric.buildService(PlayerService.class, intent).create();
            // Start ids increase across all starts, as Android hands them out.
            service.withIntent(intent).startCommand(0, ++startId);
            if (shadowOf(service.get()).isStoppedBySelf()) {
                service.destroy();
                service = null;
            }
        }
    }

    /**
     * Starts the service with the action and delivers it at once.
     */
    private void send(String action) {
        app.startService(new Intent(app, PlayerService.class).setAction(action));
        runServices();
    }

    /**
     * Runs main-looper work due in the next 200 ms, longer than the 50 ms preparation delay.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static <T> T sticky(Class<T> type) {
        return EventBus.getDefault().getStickyEvent(type);
    }

    private ShadowMediaPlayer lastPlayer() {
        return players.get(players.size() - 1);
    }

    /** The main screen's player panel (MainActivity's sliding panel), in an activity of its own. */
    private AppCompatActivity main() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setContentView(R.layout.layout_player_panel);
        return host;
    }

    /** The settings screen, where drive mode, the equalizer and the sleep timer are entered. */
    private AppCompatActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Checks the started activity's class before building it from that very intent, so its extras
     * reach the new screen.
     */
    private <T extends android.app.Activity> ActivityController<T> openFrom(AppCompatActivity main, int button, Class<T> type) {
        main.findViewById(button).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /** Stores user 1's session as sign-in does, with the screen's own session cipher (under Robolectric each cipher
     *  instance makes a new key, as the Android key store is missing). */
    private static void signIn(ApiConfig session) {
        ((SharedPreferences) session.store).edit().putBoolean("islogged", true)
                .putString("uid", ((CallbackDispatcher) session.holder).encrypt("1")).commit();
    }

    @Test
    public void playNextPreviousToggleAndStop() {
        playList("North News", "Fjord Jazz", "Samba Beat");
        AppConfig.playPosition = 1;
        send("action.ACTION_PLAY");
        assertEquals("Fjord Jazz", sticky(RadioItem.class).name);
        assertTrue(sticky(BufferEvent.class).isBuffering);
        settle();
        assertEquals(ShadowMediaPlayer.State.STARTED, lastPlayer().getState());
        assertEquals(DataSource.toDataSource(AppConfig.radioList.get(1).url), lastPlayer().getDataSource());
        assertFalse(sticky(BufferEvent.class).isBuffering);
        assertTrue(AppConfig.isPlaying && AppConfig.isPlayerActive);
        // Only the playing station is recorded as recent: position 1 has id "2".
        assertEquals("2", new DatabaseHelper(app).getRecentIds("1"));

        // From position 1 of 3, next goes to 2 and then wraps to 0; previous from 0 wraps back to
        // 2, "Samba Beat".
        send("action.ACTION_NEXT");
        send("action.ACTION_NEXT");
        assertEquals(0, AppConfig.playPosition);
        send("action.ACTION_PREVIOUS");
        settle();
        assertEquals("Samba Beat", sticky(RadioItem.class).name);
        assertEquals(DataSource.toDataSource(AppConfig.radioList.get(2).url), lastPlayer().getDataSource());

        send("action.ACTION_TOGGLE");
        assertEquals(ShadowMediaPlayer.State.PAUSED, lastPlayer().getState());
        assertFalse(AppConfig.isPlaying);
        // Pausing posts a BufferEvent of type "play", meaning the button should offer play.
        assertEquals("play", sticky(BufferEvent.class).type);
        send("action.ACTION_TOGGLE");
        assertEquals(ShadowMediaPlayer.State.STARTED, lastPlayer().getState());

        // paused while the next station loads: once loaded, the play state says paused
        send("action.ACTION_NEXT");
        send("action.ACTION_TOGGLE");
        settle();
        assertEquals("play", sticky(BufferEvent.class).type);
        assertFalse(sticky(BufferEvent.class).isBuffering);

        send("action.ACTION_STOP");
        assertNull(PlayerService.player);
        assertNull(PlayerService.getInstance());
        assertFalse(AppConfig.isPlaying || AppConfig.isPlayerActive);
        // Stopping releases the media player and stops the service, so the static player and
        // instance are both null.
        assertEquals(ShadowMediaPlayer.State.END, lastPlayer().getState());
    }

    @Test
    public void streamThatCannotOpenStopsBuffering() {
        // No media info is registered for this URL, so opening the stream fails.
        AppConfig.radioList.add(new RadioItem("9", "1", "Gone", server.base() + "missing.wav", "", "0", "0", "0", "", false));
        send("action.ACTION_PLAY");
        settle();
        assertFalse(sticky(BufferEvent.class).isBuffering);
        assertFalse(AppConfig.isPlaying);
        assertFalse(PlayerService.player.getPlayWhenReady());
    }

    @Test
    public void driveModeShowsStationControlsPlayerAndTogglesFavourite() {
        playList("North News", "Fjord Jazz");
        send("action.ACTION_PLAY");
        settle();
        AppCompatActivity main = main();
        assertEquals("North News", ((TextView) main.findViewById(R.id.tv_panel_title)).getText().toString());
        // Drive mode is opened from settings; it must show the station already playing.
        DriveModeActivity drive = openFrom(settings(), R.id.tv_setting_drive_mode, DriveModeActivity.class).get();
        // The sign-in is stored after the screen is built so the favourite taps below act as user
        // 1.
        signIn(drive.userSession);
        assertEquals("North News", drive.titleText.getText().toString());
        assertEquals(View.VISIBLE, drive.playButton.getVisibility());

        drive.nextButton.performClick();
        // The button only starts the service; runServices delivers the intent.
        runServices();
        assertEquals("Fjord Jazz", drive.titleText.getText().toString());
        // The new station shows at once while loading; the bar hides once the stream is prepared.
        assertEquals(View.VISIBLE, drive.loadingBar.getVisibility());
        settle();
        assertEquals(View.GONE, drive.loadingBar.getVisibility());

        drive.playButton.performClick();
        runServices();
        assertFalse(AppConfig.isPlaying);

        drive.favouriteButton.performClick();
        // The favourite change goes through the server, so the toast arrives asynchronously.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Added to Favourite", ShadowToast.getTextOfLatestToast());
        assertTrue(AppConfig.radioList.get(1).isFavourite);
        drive.favouriteButton.performClick();
        waitFor(() -> "Removed from Favourite".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(AppConfig.radioList.get(1).isFavourite);

        drive.findViewById(R.id.iv_drive_mode_close).performClick();
        assertTrue(drive.isFinishing());
    }

    @Test
    public void driveModeRefusesWithoutStationNetworkOrLogin() {
        DriveModeActivity drive = Robolectric.buildActivity(DriveModeActivity.class).setup().get();
        drive.playButton.performClick();
        // The checks run in order: no station comes first, then sign-in for favourites, then the
        // network.
        assertEquals(app.getString(R.string.error_no_radio_selected), ShadowToast.getTextOfLatestToast());

        drive.favouriteButton.performClick();
        assertEquals(SignInActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        playList("North News");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        drive.playButton.performClick();
        drive.nextButton.performClick();
        assertEquals(app.getString(R.string.err_internet_not_connected), ShadowToast.getTextOfLatestToast());
        // While offline neither play nor next may start the service.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void driveModeFollowsScreenAndSnowfallSettingsAndSwipeCloses() {
        SharedPreferences settings = app.getSharedPreferences("setting_app", 0);
        // Drive mode reads "drive_screen" (keep screen on) and "drive_snow_fall" from the
        // "setting_app" preferences when created, so a new activity is built after each change.
        settings.edit().putBoolean("drive_screen", true).putBoolean("drive_snow_fall", false).commit();
        DriveModeActivity drive = Robolectric.buildActivity(DriveModeActivity.class).setup().get();
        assertTrue((drive.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(View.GONE, drive.findViewById(R.id.drive_snow_fall).getVisibility());

        settings.edit().putBoolean("drive_screen", false).putBoolean("drive_snow_fall", true).commit();
        drive = Robolectric.buildActivity(DriveModeActivity.class).setup().get();
        assertEquals(0, drive.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertEquals(View.VISIBLE, drive.findViewById(R.id.drive_snow_fall).getVisibility());
        drive.findViewById(R.id.swipe_btn).performClick();
        assertTrue(drive.isFinishing());
    }

    @Test
    public void equalizerShowsTheBandsOfThePlayersSession() {
        playList("North News");
        send("action.ACTION_PLAY");
        settle();
        EqualizerActivity equalizer = openFrom(settings(), R.id.tv_setting_equalizer, EqualizerActivity.class).get();
        EqualizerFragment fragment = (EqualizerFragment) equalizer.getSupportFragmentManager().findFragmentById(R.id.eqFrame);
        // The equalizer must attach to the running player's audio session, and shows at least one
        // band slider.
        assertEquals(PlayerService.player.audioSessionId, fragment.audioSessionId);
        assertTrue(seekBars(fragment.getView()) > 0);
    }

    @Test
    public void sleepTimerFiresStopsPlaybackAndCanBeCancelled() {
        playList("North News");
        send("action.ACTION_PLAY");
        settle();
        AppCompatActivity settings = settings();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

        settings.findViewById(R.id.tv_setting_sleep_timer).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.hours_picker)).setValue(1);
        ((NumberPicker) picker.findViewById(R.id.minute_picker)).setValue(15);
        picker.findViewById(R.id.tv_start_timer).performClick();
        assertFalse(picker.isShowing());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        long left = alarm.getTriggerAtMs() - System.currentTimeMillis();
        // The lower bound of 74 minutes leaves room for time passed since the timer was set.
        assertTrue(left > 74 * 60_000L && left <= 75 * 60_000L);
        assertTrue(new ApiConfig(app).isTimerOn());

        alarms.fireAlarm(alarm);
        // The fired alarm's broadcast runs on the main looper; it starts the service with the stop
        // intent, delivered by runServices.
        shadowOf(Looper.getMainLooper()).idle();
        runServices();
        assertNull(PlayerService.player);
        assertFalse(AppConfig.isPlaying);
        assertFalse(new ApiConfig(app).isTimerOn());

        // set again, then stop it from the running-timer dialog
        settings.findViewById(R.id.tv_setting_sleep_timer).performClick();
        // Started again with the picker as it opens, only to have a timer running.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_start_timer).performClick();
        assertTrue(new ApiConfig(app).isTimerOn());
        // While a timer is on, the same entry opens the running-timer dialog with a stop button
        // instead of the picker.
        settings.findViewById(R.id.tv_setting_sleep_timer).performClick();
        Dialog running = ShadowDialog.getLatestDialog();
        assertNotNull(running.findViewById(R.id.tv_stop_timer));
        running.findViewById(R.id.tv_stop_timer).performClick();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertFalse(new ApiConfig(app).isTimerOn());
    }

    /**
     * Counts SeekBars anywhere below view, depth first.
     */
    private static int seekBars(View view) {
        if (view instanceof SeekBar) return 1;
        int count = 0;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) count += seekBars(group.getChildAt(i));
        }
        return count;
    }

    // Closing the main screen while paused stops the player and cancels the running timer.
    @Test
    public void closingTheMainScreenWhilePausedStopsPlaybackAndTheTimer() {
        playList("North News");
        send("action.ACTION_PLAY");
        settle();
        // Paused first: the stop on close is checked for the paused case.
        send("action.ACTION_TOGGLE");
        settle();
        settings().findViewById(R.id.tv_setting_sleep_timer).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_start_timer).performClick();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertNotNull(alarms.peekNextScheduledAlarm());

        // Destroying the main screen sends the stop intent and cancels the alarm.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        runServices();
        assertNull(PlayerService.player);
        assertFalse(new ApiConfig(app).isTimerOn());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
