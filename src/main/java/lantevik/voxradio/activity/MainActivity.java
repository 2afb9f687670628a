/*
 * Runs the main screen: a navigation drawer, a bottom bar of five items and a fragment container
 * that starts on the dashboard. onCreate loads the radio list when online and requests in-app
 * review info. It also connects drawer and bottom-bar clicks to navigation. Back presses are
 * handled in order: close the drawer, collapse the player panel, pop a fragment while keeping the
 * drawer check and bottom-bar state in step with its tag, or, at the root, show the review flow or
 * an exit dialog. onDestroy clears the AppConfig activity flag and, when the player is not set to
 * play, stops the service and cancels any sleep timer.
 */
package lantevik.voxradio.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.emoji2.text.s_2;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ba.b_2;
import ba.d_2;

import com.dc.radio.R;
import com.facebook.appevents.i_2;
import com.google.android.gms.common.internal.w_2;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import ea.h_2;

import h1.c_2;

import app.callback.ReviewCallback;
import app.callback.BaseActivity;
import app.callback.NavClickListener;

import tasks.RadioLoadTask;
import app.ui.DispatchHandler;
import app.ui2.DashboardFragment;

import com.google.android.material.navigation.NavigationView;

import com.google.android.exoplayer2.ExoPlayer;

import config.AppConfig;

import lantevik.voxradio.utils.receiver.TimeReceiver;

import app.util.ApiConfig;

import te.ExitDialog;

import utils.ApiClient;

import helper.WindowHelper;

import z9.j_2;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    public FragmentManager fragmentManager;
    public ReviewInfo reviewInfo;
    public w_2 reviewManager;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate content layout to the parent container
        getLayoutInflater().inflate(R.layout.content_main, findViewById(R.id.content_frame));

        WindowHelper.setup(this);
        i_2.f(this);

        // This static flag is set true here and false in onDestroy, so other code can tell whether
        // this activity is alive.
        AppConfig.isActivityActive = true;
        // The user id is copied into the AppConfig statics for code that has no ApiConfig at hand.
        AppConfig.userId = new ApiConfig(this).getUid();
        this.apiHelper = new ApiClient(this);

        fragmentManager = getSupportFragmentManager();

        navigationView.setNavigationItemSelectedListener(this);

        navigationView.getMenu();

        // The radio list is fetched only when a network is available; DispatchHandler mode 17
        // receives the result.
        if (this.apiHelper.isNetworkAvailable()) {
            // loading the radio list
            RadioLoadTask mRadioLoadTask = new RadioLoadTask(this, new DispatchHandler(this, 17));
            mRadioLoadTask.execute();
        }

        // Falls back to the activity itself when no application context is returned.
        Context context = getApplicationContext();
        if (null == context) {
            context = this;
        }
        reviewManager = new w_2(new d_2(context));

        // request the in-app review flow
        d_2 reviewService = (d_2) reviewManager.d;
        q2.b_2 logger = d_2.c;
        logger.h("requestInAppReview (%s)", new Object[]{reviewService.b});
        j_2 connection = reviewService.a;
        s_2 request;
        // With no connection, the request is built from an error object instead of a connection
        // call. Either way, ReviewCallback mode 0 is attached below, and onBackPressed runs the
        // review flow only once reviewInfo is non-null.
        if (connection == null) {
            logger.f("Play Store app is either not installed or not the official version");
            ea.d_2 error = new ea.d_2(-1, 1);
            request = new s_2();
            request.n(error);
        } else {
            h_2 completionSource = new h_2();
            connection.b(new w9.e_2(reviewService, completionSource, completionSource, 3), completionSource);
            request = completionSource.a;
        }
        request.a(new ReviewCallback(this, 0));

        // Indices 0 to 4 passed to NavClickListener are the same indices that updateNavBadges uses
        // for these five items.
        navHome.setOnClickListener(new NavClickListener(this, 0));
        navLatest.setOnClickListener(new NavClickListener(this, 1));
        navTrending.setOnClickListener(new NavClickListener(this, 2));
        navCategories.setOnClickListener(new NavClickListener(this, 3));
        navRecent.setOnClickListener(new NavClickListener(this, 4));

        if (!this.apiHelper.isNetworkAvailable()) {
            adsHelper.showInterstitialAd();
        }

        // The dashboard tag takes the replace branch of showFragment, so the starting screen adds
        // no back-stack entry.
        showFragment(new DashboardFragment(), getResources().getString(R.string.dashboard), fragmentManager);
        navigationView.setCheckedItem(R.id.nav_home);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onBackPressed() {
        // Check if the drawer is open
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        View drawerView = navigationView;
        if (drawerView != null && drawerLayout.isDrawerOpen(drawerView)) {
            drawerLayout.closeDrawers();
        } else {
            if (slidingPanel.getPanelState().equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            } else {
                if (fragmentManager.getBackStackEntryCount() != 0) {

                    // Reads the tag of the fragment whose list index equals the back-stack depth.
                    // The tag is then used to check the matching drawer item and bottom-bar index,
                    // and it becomes the action-bar title.
                    String title = ((Fragment) fragmentManager.getFragments().get(fragmentManager.getBackStackEntryCount())).getTag();
                    if (title != null) {
                        // Countries, podcasts and search have no bottom-bar item, so they pass 5
                        // and all five items are cleared; search still checks nav_home in the
                        // drawer.
                        if (title.equals(getString(R.string.dashboard)) || title.equals(getString(R.string.nav_home))) {
                            navigationView.setCheckedItem(R.id.nav_home);
                            updateNavBadges(0);
                        } else if (title.equals(getString(R.string.latest))) {
                            navigationView.setCheckedItem(R.id.nav_latest);
                            updateNavBadges(1);
                        } else if (title.equals(getString(R.string.trending))) {
                            navigationView.setCheckedItem(R.id.nav_most);
                            updateNavBadges(2);
                        } else if (title.equals(getString(R.string.categories))) {
                            navigationView.setCheckedItem(R.id.nav_category);
                            updateNavBadges(3);
                        } else if (title.equals(getString(R.string.recently))) {
                            navigationView.setCheckedItem(R.id.nav_restore);
                            updateNavBadges(4);
                        } else if (title.equals(getString(R.string.countries))) {
                            navigationView.setCheckedItem(R.id.nav_countries);
                            updateNavBadges(5);
                        } else if (title.equals(getString(R.string.podcasts))) {
                            navigationView.setCheckedItem(R.id.nav_podcasts);
                            updateNavBadges(5);
                        } else if (title.equals(getString(R.string.search))) {
                            navigationView.setCheckedItem(R.id.nav_home);
                            updateNavBadges(5);
                        }
                    }
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setTitle(title);
                    }
                    // The actual pop happens only after the drawer, bottom bar and title have been
                    // updated.
                    super.onBackPressed();
                } else {
                    // At the root, the review flow runs if review info arrived. Otherwise `new
                    // ExitDialog(this)` is constructed instead.
                    if (reviewInfo != null) {
                        // launch the review flow
                        ba.a_2 info = (ba.a_2) reviewInfo;
                        s_2 flow;
                        if (info.d) {
                            flow = new s_2();
                            synchronized (flow.b) {
                                if (flow.a) {
                                    throw new IllegalStateException("Task is already complete");
                                }
                                flow.a = true;
                                flow.d = null;
                            }
                            ((c_2) flow.c).z0(flow);
                        } else {
                            // Otherwise the review confirmation is shown through
                            // PlayCoreDialogWrapperActivity. It is passed the confirmation intent,
                            // the current system UI flags and a result receiver that completes the
                            // completion source.
                            Intent intent = new Intent(this, PlayCoreDialogWrapperActivity.class);
                            intent.putExtra("confirmation_intent", info.c);
                            intent.putExtra("window_flags", getWindow().getDecorView().getWindowSystemUiVisibility());
                            h_2 completionSource = new h_2();
                            intent.putExtra("result_receiver", new b_2((Handler) reviewManager.e, completionSource));
                            startActivity(intent);
                            flow = completionSource.a;
                        }
                        // Whichever branch built the flow, ReviewCallback mode 1 receives its
                        // completion.
                        flow.a(new ReviewCallback(this, 1));
                    } else {
                        new ExitDialog(this);
                    }
                }
            }
        }
    }

    /**
     * Index 0 to 4 activates the matching item with an empty badge and deactivates the others,
     * clearing their badges with null. Only items whose state differs are touched. For example, 2
     * activates navTrending and deactivates the rest. Any index outside 0 to 4 leaves all five
     * inactive.
     */
    public final void updateNavBadges(int index) {
        if (index == 0) {
            if (!navHome.isActive()) {
                navHome.activate();
                navHome.setBadgeText("");
            }
        } else {
            if (navHome.isActive()) {
                navHome.deactivate();
                navHome.setBadgeText(null);
            }
        }
        if (index == 1) {
            if (!navLatest.isActive()) {
                navLatest.activate();
                navLatest.setBadgeText("");
            }
        } else {
            if (navLatest.isActive()) {
                navLatest.deactivate();
                navLatest.setBadgeText(null);
            }
        }
        if (index == 2) {
            if (!navTrending.isActive()) {
                navTrending.activate();
                navTrending.setBadgeText("");
            }
        } else {
            if (navTrending.isActive()) {
                navTrending.deactivate();
                navTrending.setBadgeText(null);
            }
        }
        if (index == 3) {
            if (!navCategories.isActive()) {
                navCategories.activate();
                navCategories.setBadgeText("");
            }
        } else {
            if (navCategories.isActive()) {
                navCategories.deactivate();
                navCategories.setBadgeText(null);
            }
        }
        if (index == 4) {
            if (!navRecent.isActive()) {
                navRecent.activate();
                navRecent.setBadgeText("");
            }
        } else {
            if (navRecent.isActive()) {
                navRecent.deactivate();
                navRecent.setBadgeText(null);
            }
        }
        if (index == 5) {
            if (navHome.isActive()) {
                navHome.deactivate();
                navHome.setBadgeText(null);
            }
            if (navLatest.isActive()) {
                navLatest.deactivate();
                navLatest.setBadgeText(null);
            }
            if (navTrending.isActive()) {
                navTrending.deactivate();
                navTrending.setBadgeText(null);
            }
            if (navCategories.isActive()) {
                navCategories.deactivate();
                navCategories.setBadgeText(null);
            }
            if (navRecent.isActive()) {
                navRecent.deactivate();
                navRecent.setBadgeText(null);
            }
        }
    }

    public final void showFragment(Fragment fragment, String tag, FragmentManager fragmentManager) {
        // Pops once for each current back-stack entry, so a new top-level choice starts from the
        // root rather than stacking on earlier screens.
        for (int i = 1; i <= fragmentManager.getBackStackEntryCount(); i++) {
            fragmentManager.popBackStack();
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // open transition
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // A non-dashboard fragment is added over the hidden current one and put on the back stack
        // under its tag; onBackPressed later reads that tag. The dashboard instead replaces the
        // container's contents.
        if (!tag.equals(getString(R.string.dashboard))) {
            fragmentTransaction.hide((Fragment) fragmentManager.getFragments().get(fragmentManager.getBackStackEntryCount()));
            fragmentTransaction.add(R.id.fragment, fragment, tag);
            fragmentTransaction.addToBackStack(tag);
        } else {
            fragmentTransaction.replace(R.id.fragment, fragment, tag);
        }
        fragmentTransaction.commit();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(tag);
        }
        // Opening a screen collapses an expanded player panel so the new fragment is visible.
        if (slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    @Override
    public final void onDestroy() {
        AppConfig.isActivityActive = false;
        ExoPlayer player = PlayerService.player;
        if (player != null) {
            // Playback is stopped only when the player is not set to play when ready. The sleep
            // timer is cancelled at the same point.
            if (!player.getPlayWhenReady()) {
                // stopping service
                Intent intent = new Intent(this.getApplicationContext(), PlayerService.class);
                intent.setAction("action.ACTION_STOP");
                startService(intent);

                ApiConfig userSession = new ApiConfig(this);
                if (Boolean.TRUE.equals(userSession.isTimerOn())) {
                    // The stored "sleepTimeID" is used as the request code, so the rebuilt
                    // PendingIntent matches the one scheduled for TimeReceiver and can be
                    // cancelled.
                    int timerId = ((SharedPreferences) sharedPref.store).getInt("sleepTimeID", 0);
                    // Reference to the sleep timer schedule
                    Intent sleepIntent = new Intent(this, TimeReceiver.class);
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(this, timerId, sleepIntent, PendingIntent.FLAG_IMMUTABLE);
                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

                    // Cancel the schedule
                    pendingIntent.cancel();
                    alarmManager.cancel(pendingIntent);
                    // Reset set timer value to false
                    userSession.saveSleepTimer(false, 0, 0);
                }
            }
        }
        a3.e_2.a();
        super.onDestroy();
    }
}
