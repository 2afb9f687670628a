package app.callback;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dc.radio.R;
import com.gauravk.bubblenavigation.BubbleToggleView;
import com.google.android.material.navigation.NavigationView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.ui2.DashboardFragment;
import app.ui3.CategoryFragment;
import app.ui3.CountriesFragment;
import app.ui3.LatestFragment;
import app.ui3.LatestFragment2;
import app.ui3.MostPlayedFragment;
import app.ui3.PodcastListFragment;
import app.util.ApiConfig;

import helper.WindowHelper;

import lantevik.voxradio.activity.SettingActivity;

import util.DatabaseHelper;

import utils.ApiClient;

/**
 * Frame of the main screen: toolbar, drawer, sliding player panel and the bottom navigation.
 * The drawer items switch the screen through showFragment and updateNavBadges.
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
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawer_layout);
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
        navHome.activate();

        sharedPref = new ApiConfig(this);
        dbHelper = new DatabaseHelper(this);
        adsHelper = new AdsHelper();
        appSettings = new AppSettings();
    }

    public abstract void showFragment(Fragment fragment, String tag, FragmentManager fragmentManager);

    public abstract void updateNavBadges(int index);

    public boolean onNavigationItemSelected(MenuItem item) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int id = item.getItemId();
        if (id == R.id.nav_category) {
            if (!navCategories.isActive()) {
                showFragment(new CategoryFragment(), getString(R.string.categories), fragmentManager);
            }
            updateNavBadges(3);
        } else if (id == R.id.nav_countries) {
            if (getSupportActionBar() == null || !String.valueOf(getSupportActionBar().getTitle()).equals(getString(R.string.countries))) {
                showFragment(new CountriesFragment(), getString(R.string.countries), fragmentManager);
            }
            updateNavBadges(5);
        } else if (id == R.id.nav_home) {
            if (!navHome.isActive()) {
                showFragment(new DashboardFragment(), getString(R.string.dashboard), fragmentManager);
            }
            updateNavBadges(0);
        } else if (id == R.id.nav_latest) {
            if (!navLatest.isActive()) {
                showFragment(new LatestFragment(), getString(R.string.latest), fragmentManager);
            }
            updateNavBadges(1);
        } else if (id == R.id.nav_most) {
            if (!navTrending.isActive()) {
                showFragment(new MostPlayedFragment(), getString(R.string.trending), fragmentManager);
            }
            updateNavBadges(2);
        } else if (id == R.id.nav_podcasts) {
            if (getSupportActionBar() == null || !String.valueOf(getSupportActionBar().getTitle()).equals(getString(R.string.podcasts))) {
                showFragment(new PodcastListFragment(), getString(R.string.podcasts), fragmentManager);
            }
            updateNavBadges(5);
        } else if (id == R.id.nav_restore) {
            if (!navRecent.isActive()) {
                showFragment(new LatestFragment2(), getString(R.string.recently), fragmentManager);
            }
            updateNavBadges(4);
        } else if (id == R.id.nav_settings) {
            startActivity(new Intent(this, SettingActivity.class));
            overridePendingTransition(0, 0);
            finish();
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Applies the app details just loaded into AppConfig to this screen.
     */
    public class AppSettings {
        public void update() {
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
