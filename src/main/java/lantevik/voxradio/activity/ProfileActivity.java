package lantevik.voxradio.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dc.radio.R;

import app.radio.ProfileLoadTask;
import app.ui.DispatchHandler;
import app.util.ApiConfig;

import config.AppConfig;

import utils.ApiClient;

/**
 * The signed-in user's profile, loaded from the server by ProfileLoadTask.
 */
public class ProfileActivity extends AppCompatActivity {

    public ProgressDialog progressDialog;
    public ApiConfig session;
    public ApiClient utils;
    public TextView nameText, emailText;
    public ImageView profileImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.profile);
        }

        session = new ApiConfig(this);
        utils = new ApiClient(this);

        // Built once here with the loading text; this class never shows it.
        progressDialog = new ProgressDialog(this, R.style.ThemeDialog);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);

        nameText = findViewById(R.id.tv_profile_name);
        emailText = findViewById(R.id.tv_profile_email);
        profileImage = findViewById(R.id.iv_profile);
        // The edit screen opens on top without finishing this one, so onResume runs on return.
        findViewById(R.id.tv_profile_edit).setOnClickListener(v -> startActivity(new Intent(this, ProfileEditActivity.class)));

        loadProfile();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when the flag is set, and clears it first so one update gives one reload. A
        // null flag counts as false.
        if (Boolean.TRUE.equals(AppConfig.isProfileUpdated)) {
            AppConfig.isProfileUpdated = Boolean.FALSE;
            loadProfile();
        }
    }

    public void loadProfile() {
        // Offline shows a toast and leaves the current views as they are; there is no retry.
        if (utils.isNetworkAvailable()) {
            // DispatchHandler 20 handles the result; only page 0 and the user id are sent.
            new ProfileLoadTask(new DispatchHandler(this, 20),
                    utils.buildRequest("user_profile", 0, "", "", "", "", session.getUid(), "", "", "", "", "", "", "", null)).execute();
        } else {
            Toast.makeText(this, getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
        }
    }
}
