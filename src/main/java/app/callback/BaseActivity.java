package app.callback;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dc.radio.R;
import com.gauravk.bubblenavigation.BubbleToggleView;
import com.google.android.material.navigation.NavigationView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.ui.DispatchHandler;
import app.util.ApiConfig;

import helper.WindowHelper;

import util.DatabaseHelper;

import utils.ApiClient;

/**
 * Frame of the main screen: toolbar, drawer, sliding player panel and the bottom navigation.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public ApiClient apiHelper;
    public ApiConfig sharedPref;
    public DatabaseHelper dbHelper;
    public AdsHelper adsHelper;
    public AppSettings appSettings;
    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public SlidingUpPanelLayout slidingPanel;
    public BubbleToggleView navHome, navLatest, navTrending, navCategories, navRecent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which look in activity_main.
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's button; syncState shows the icon for the
        // drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        slidingPanel = findViewById(R.id.sliding_layout);

        navHome = findViewById(R.id.nav_bottom_home);
        navLatest = findViewById(R.id.nav_bottom_latest);
        navTrending = findViewById(R.id.nav_bottom_trending);
        navCategories = findViewById(R.id.nav_bottom_categories);
        navRecent = findViewById(R.id.nav_bottom_recent);
        // Home starts active; NavClickListener does not reload a tab that is already active.
        navHome.activate();

        sharedPref = new ApiConfig(this);
        dbHelper = new DatabaseHelper(this);
        adsHelper = new AdsHelper();
        appSettings = new AppSettings();
    }

    public abstract void showFragment(Fragment fragment, String tag, FragmentManager fragmentManager);

    /**
     * Gets the same index as NavClickListener: 0 is home and 4 is recently played.
     */
    public abstract void updateNavBadges(int index);

    /**
     * Drawer selection of MainActivity: the logic is DispatchHandler.onMenuItemSelected, which
     * takes the MainActivity itself as the navigation listener.
     */
    public boolean onNavigationItemSelected(MenuItem item) {
        return new DispatchHandler(this, 0).onMenuItemSelected(null, item);
    }

    /**
     * Applies the app details just loaded into AppConfig to this screen.
     */
    public class AppSettings {
        public void update() {
            // Reads the window settings from the current activity each time it is called.
            WindowHelper.setup(BaseActivity.this);
        }
    }

    /**
     * Interstitials are not shown in this build.
     */
    public static class AdsHelper {
        public void showInterstitialAd() {
        }
    }
}
