package lantevik.voxradio.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dc.radio.R;

import java.io.File;

import app.callback.CallbackDispatcher;
import app.radio.FavouriteTask;
import app.ui.DispatchHandler;
import app.util.ApiConfig;

import utils.ApiClient;

/**
 * Edits the profile (name, e-mail, phone, password and picture) and sends it to the server.
 */
public class ProfileEditActivity extends AppCompatActivity {

    public ProgressDialog progressDialog;
    public String imagePath = "";
    public ApiConfig session;
    public ApiClient utils;
    public EditText nameInput, emailInput, phoneInput, passwordInput;
    public ImageView profileImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.edit_profile);
        }

        session = new ApiConfig(this);
        utils = new ApiClient(this);

        progressDialog = new ProgressDialog(this, R.style.ThemeDialog);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);

        nameInput = findViewById(R.id.et_profile_name);
        emailInput = findViewById(R.id.et_profile_email);
        phoneInput = findViewById(R.id.et_profile_phone);
        passwordInput = findViewById(R.id.et_profile_password);
        profileImage = findViewById(R.id.iv_profile);
        // Starts from the profile that ProfileActivity stored in the session.
        nameInput.setText(((CallbackDispatcher) session.holder).decrypt(((SharedPreferences) session.store).getString("name", "")));
        emailInput.setText(session.getEmail());
        phoneInput.setText(((CallbackDispatcher) session.holder).decrypt(((SharedPreferences) session.store).getString("mobile", "")));

        // onActivityResult reads only request code 1, so the picker has to use that code.
        profileImage.setOnClickListener(v -> utils.pickImage(this));
        findViewById(R.id.btn_profile_save).setOnClickListener(v -> save());
    }

    private void save() {
        // Name and e-mail are trimmed before they are checked and sent. The password is sent
        // untrimmed and may be empty.
        String name = nameInput.getText().toString().trim();
        String email = emailInput.getText().toString().trim();
        if (name.isEmpty()) {
            nameInput.setError(getString(R.string.err_name));
            nameInput.requestFocus();
            return;
        }
        // Checks run in the order name, e-mail, network; the first failure marks its field or
        // shows a toast and stops.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailInput.setError(getString(R.string.err_email));
            emailInput.requestFocus();
            return;
        }
        if (!utils.isNetworkAvailable()) {
            Toast.makeText(this, getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
            return;
        }
        // With no picked image, null is sent as the file.
        File image = imagePath.isEmpty() ? null : new File(imagePath);
        // DispatchHandler 21 handles the result; the trailing 1 is passed to FavouriteTask as it
        // stands.
        new FavouriteTask(new DispatchHandler(this, 21), utils.buildRequest("edit_profile", 0, "", name, email,
                passwordInput.getText().toString(), session.getUid(), phoneInput.getText().toString().trim(),
                "", "", "", "", "", "", image), 1).execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs request code 1, RESULT_OK and a non-null URI; otherwise the previous imagePath
        // stays.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // imagePath keeps the resolved path for upload, while the preview uses the URI
            // directly.
            imagePath = utils.getPath(uri);
            profileImage.setImageURI(uri);
        }
    }
}
