package lantevik.voxradio.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.nemosofts.envato.interfaces.EnvatoListener;
import androidx.nemosofts.theme.ThemeEngine;

import theme.ThemeUtils;

import com.dc.radio.R;
import com.google.firebase.auth.FirebaseAuth;

import callback.DialogClickListener;
import app.callback.CallbackDispatcher;

import androidx.core.content.ContextCompat;

import ui.AlertDialogBuilder;
import ui.AlertParams;
import androidx.appcompat.app.AppCompatActivity;

import config.AppConfig;

import app.util.ApiConfig;

import security.Crypto;

import utils.ApiClient;

import task.DelayedTask;

/**
 * Launch screen that decides where the app goes next. onCreate sets AppConfig.secretKey from the
 * stored secret and colours the background for the current theme page. It then opens MainActivity
 * straight away when the player service is running, or calls navigateNext. navigateNext checks, in
 * a fixed order, upgrade, maintenance, first open, auto-login and login type, and takes the first
 * branch that matches. As an EnvatoListener the screen also shows the progress bar while pairing,
 * reruns navigateNext once connected, and turns errors or refusals into a dialog that cannot be
 * cancelled.
 */
public class SplashActivity extends AppCompatActivity implements EnvatoListener {

    public ProgressBar progressBar;
    public ApiConfig settings;
    public ApiClient utils;
    public static final int defaultCode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        utils = new ApiClient(this);
        settings = new ApiConfig(this);
        // This runs first in onCreate, before any branch can leave the screen, so
        // AppConfig.secretKey is set whichever route is taken.
        AppConfig.secretKey = Crypto.hash(settings.getSecretKey());

        progressBar = findViewById(R.id.pb_splash);

        View background = findViewById(R.id.rl_splash);
        // Theme page 1 maps to the dark background, 2 to grey and 3 to blue; any other value, for
        // example 0, falls through to the classic background.
        int themePage = new ThemeEngine(this).getThemePage();
        background.setBackgroundColor(ContextCompat.getColor(this, themePage == 1 ? R.color.md_dark_background :
                        themePage == 2 ? R.color.md_grey_background :
                                themePage == 3 ? R.color.md_blue_background :
                                        R.color.md_classic_background
                )
        );

        TextView tvLabel = findViewById(R.id.tv_splash_title);
        tvLabel.setTextColor(ThemeUtils.getTextColor(this));

        // Both conditions are needed: a PlayerService instance without AppConfig.isPlayerActive
        // still goes through every check in navigateNext.
        if (PlayerService.getInstance() != null && AppConfig.isPlayerActive) {
            openMainActivity();
        } else {
            navigateNext();
        }
    }

    public final void navigateNext() {
        Intent intent;
        // Order matters: an upgrade prompt wins over maintenance, and both win over any login
        // route. The upgrade screen opens only when isUpgrade is true and upgradeVersion is not 1;
        // with upgradeVersion 1 the code moves on to the maintenance check. Boolean.TRUE.equals
        // makes a null flag count as false.
        if (Boolean.TRUE.equals(AppConfig.isUpgrade) && (AppConfig.upgradeVersion != 1)) {
            intent = new Intent(this, DialogActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("from", "upgrade");
            startActivity(intent);
            finish();
        } else if (Boolean.TRUE.equals(AppConfig.isMaintenance)) {
            intent = new Intent(this, DialogActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("from", "maintenance");
            startActivity(intent);
            finish();
        } else if (Boolean.TRUE.equals(((SharedPreferences) settings.store).getBoolean("firstopen", true))) {
            intent = new Intent(this, SignInActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("from", "");
            startActivity(intent);
            finish();
        } else if (Boolean.FALSE.equals(((SharedPreferences) settings.store).getBoolean("autologin", false))) {
            new Handler().postDelayed(new DelayedTask(this, 12), 100);
        } else if (settings.getLoginType().equals("Google")) {
            FirebaseAuth auth = FirebaseAuth.getInstance();
            // When auth.f is null the stored Google login is not resumed: the logged-in flag is
            // cleared and MainActivity opens without going through sign-in.
            if (auth.f != null) {
                // The stored auth id is decoded before it is handed to the sign-in screen
                openSignIn("Google", ((CallbackDispatcher) settings.holder).decrypt(((SharedPreferences) settings.store).getString("auth_id", "")));
            } else {
                settings.setLoggedIn(false);
                openMainActivity();
            }
        } else {
            // Any login type other than Google, including an empty one, takes the Normal route
            // with an empty auth id.
            openSignIn("Normal", "");
        }
    }

    public final void showErrorDialog(String title,String msg) {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
        alertDialogBuilder.setTitle(title);
        AlertParams params = alertDialogBuilder.params;
        params.message = msg;
        params.cancelable = false;
        // Retry is offered only when the title equals one of the two connection-error strings.
        // Every dialog gets Exit with listener code 1, and since it cannot be cancelled the user
        // must press one of its buttons.
        if (title.equals(getString(R.string.err_internet_not_connected))
                || title.equals(getString(R.string.err_server_not_connected))) {
            params.retryText = getString(R.string.retry);
            params.retryListener = new DialogClickListener(this, defaultCode);
        }
        params.exitText = getString(R.string.exit);
        params.exitListener = new DialogClickListener(this, 1);
        alertDialogBuilder.create().show();
    }

    @Override
    public final void onReconnect() {
        Toast.makeText(this, "Please wait a minute", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onStartPairing() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Once connected, the full navigateNext sequence runs, the same path onCreate takes when no
     * player is active.
     */
    @Override
    public final void onConnected() {
        progressBar.setVisibility(View.GONE);
        navigateNext();
    }

    @Override
    public final void onError() {
        progressBar.setVisibility(View.GONE);
        showErrorDialog(getString(R.string.err_server),getString(R.string.err_server_not_connected));
    }

    @Override
    public final void onUnauthorized(String reason) {
        progressBar.setVisibility(View.GONE);
        showErrorDialog(getString(R.string.err_unauthorized_access),reason);
    }

    public final void openSignIn(String loginType, String authID){
        // Without a network, sign-in is skipped rather than failed: a toast is shown, the
        // logged-in flag is cleared and MainActivity opens, so the app still starts offline.
        if (utils.isNetworkAvailable()){
            Intent intent = new Intent(this, SignInActivity.class);
            intent.putExtra("loginType",loginType);
            intent.putExtra("authID",authID);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(this, getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
            settings.setLoggedIn(false);
            openMainActivity();
        }
    }

    /**
     * CLEAR_TOP closes any activities that sit above an existing MainActivity in the task, and
     * finish removes the splash itself.
     */
    public final void openMainActivity(){
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

}
