package lantevik.voxradio.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.dc.radio.R;

import app.util.ApiConfig;

/**
 * Settings: the drive-mode switches (keep screen on, snowfall, artwork colour). Back returns to
 * the main screen, which was closed when this one opened.
 */
public class SettingActivity extends AppCompatActivity {

    public ApiConfig settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.settings);
        }

        settings = new ApiConfig(this);
        bind(R.id.sw_drive_screen, "drive_screen");
        bind(R.id.sw_drive_snow_fall, "drive_snow_fall");
        bind(R.id.sw_switch_color_drive, "switch_color_drive");
    }

    private void bind(int id, String key) {
        SwitchCompat toggle = findViewById(id);
        toggle.setChecked(((SharedPreferences) settings.store).getBoolean(key, false));
        toggle.setOnCheckedChangeListener((button, checked) -> {
            ((SharedPreferences.Editor) settings.owner).putBoolean(key, checked);
            ((SharedPreferences.Editor) settings.owner).apply();
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
