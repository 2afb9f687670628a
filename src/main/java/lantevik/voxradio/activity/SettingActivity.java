package lantevik.voxradio.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.dc.radio.R;

import app.util.ApiConfig;

import config.AppConfig;

/**
 * Settings: the preferences the app reads (drive-mode keep screen on, snowfall, artwork colour, volume
 * switch) and an entry for each screen the app has that nothing else opens. Back returns to the main
 * screen, which was closed when this one opened.
 */
public class SettingActivity extends AppCompatActivity {

    public ApiConfig settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar's up arrow goes through onBackPressed, so up and back both end on the main
        // screen.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.settings);
        }

        // Created before the bind calls, because each of them reads the stored values through
        // settings.
        settings = new ApiConfig(this);
        // The third argument is the value shown when the key was never saved. switch_volume alone
        // starts on.
        bind(R.id.sw_drive_screen, "drive_screen", false);
        bind(R.id.sw_drive_snow_fall, "drive_snow_fall", false);
        bind(R.id.sw_switch_color_drive, "switch_color_drive", false);
        bind(R.id.sw_switch_volume, "switch_volume", true);
        open(R.id.tv_setting_drive_mode, DriveModeActivity.class);
        open(R.id.tv_setting_equalizer, EqualizerActivity.class);
        open(R.id.tv_setting_suggestion, SuggestionActivity.class);
        open(R.id.tv_setting_notifications, NotificationActivity.class);
        open(R.id.tv_setting_subscription, BillingSubscribeActivity.class);
        open(R.id.tv_setting_profile, ProfileActivity.class);
        web(R.id.tv_setting_terms, "terms.html");
        web(R.id.tv_setting_privacy, "privacy.html");
        // The sleep-timer dialogs of ApiConfig: the running timer's cancel dialog (type 25) or the picker.
        findViewById(R.id.tv_setting_sleep_timer).setOnClickListener(v ->
                new ApiConfig(Boolean.TRUE.equals(settings.isTimerOn()) ? 25 : 0, this, null).showTimerDialog());
    }

    /**
     * Shows the saved value of key, and writes every later change straight back under the same
     * key. The write uses apply, so it is asynchronous and nothing waits for it.
     */
    private void bind(int id, String key, boolean byDefault) {
        SwitchCompat toggle = findViewById(id);
        toggle.setChecked(((SharedPreferences) settings.store).getBoolean(key, byDefault));
        toggle.setOnCheckedChangeListener((button, checked) -> {
            ((SharedPreferences.Editor) settings.owner).putBoolean(key, checked);
            ((SharedPreferences.Editor) settings.owner).apply();
        });
    }

    /**
     * No intent flags are set, so each tap starts a new copy of the screen on top of this one.
     */
    private void open(int id, Class<?> screen) {
        findViewById(id).setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }

    /**
     * The URL is AppConfig.serverUrl followed by the page name, for example serverUrl +
     * "terms.html". The title is the tapped row's own text.
     */
    private void web(int id, String page) {
        findViewById(id).setOnClickListener(v -> startActivity(new Intent(this, WebActivity.class)
                .putExtra("web_url", AppConfig.serverUrl + page).putExtra("page_title", ((TextView) v).getText().toString())));
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP finishes anything above an existing MainActivity. If none is in the stack, a
        // new one is started. finish then removes this screen either way.
        startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
