/*
 * Collects registration details: full name, email, phone, password with confirmation, a gender
 * choice and an optional profile picture. Every clickable view is wired to a SignUpClickListener
 * that holds this activity and a distinct code from 0 to 6. The listener tells the clicks apart by
 * that code and works on this activity's public fields. A picked image comes back through
 * onActivityResult, which records its path in imagePath and shows it in profileImage.
 */
package lantevik.voxradio.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.nemosofts.AppCompat;
import androidx.nemosofts.AppCompatActivity;
import androidx.nemosofts.view.RoundedImageView;

import com.dc.radio.R;
import com.facebook.appevents.i_2;

import callback.SignUpClickListener;

import java.io.IOException;

import helper.WindowHelper;

import utils.ApiClient;

public class SignUpActivity extends AppCompatActivity {

    /**
     * Both start as empty strings rather than null (see the constructor), so code that reads them
     * before a gender is chosen or an image is picked gets "".
     */
    public String gender, imagePath;
    public EditText fullNameInput, emailInput, phoneInput, passwordInput, confirmPasswordInput;
    public RoundedImageView profileImage;
    public ApiClient utils;
    public ProgressDialog progressDialog;
    public static final int defaultCode = 0;

    public SignUpActivity() {
        this.gender = "";
        this.imagePath = "";
    }

    @Override
    public final int setLayoutResourceId() {
        return R.layout.activity_sign_up;
    }

    @Override
    public final int setAppCompat() {
        return AppCompat.COMPAT();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The keep-screen-on flag is added to the window before super.onCreate, so it is already
        // in force while the base activity sets itself up.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        WindowHelper.setup(this);
        i_2.f(this);

        this.utils = new ApiClient(this);

        this.progressDialog = new ProgressDialog(this, R.style.ThemeDialog);
        this.progressDialog.setMessage(getResources().getString(R.string.registering));
        // The dialog is not cancelable, so back or an outside tap will not close it; it stays
        // until code dismisses it.
        this.progressDialog.setCancelable(false);

        fullNameInput = findViewById(R.id.et_register_full_name);
        emailInput = findViewById(R.id.et_register_email);
        phoneInput = findViewById(R.id.et_register_telephone);
        passwordInput = findViewById(R.id.et_register_password);
        confirmPasswordInput = findViewById(R.id.et_register_confirm_password);
        profileImage = findViewById(R.id.iv_profile_sign);

        // Each view gets its own listener code, 0 for the male button through 6 for the register
        // button; changing a number changes which action that view triggers.
        findViewById(R.id.rd_male).setOnClickListener(new SignUpClickListener(this, defaultCode));
        findViewById(R.id.rd_female).setOnClickListener(new SignUpClickListener(this, 1));
        findViewById(R.id.tv_login_signup).setOnClickListener(new SignUpClickListener(this, 2));
        findViewById(R.id.tv_terms).setOnClickListener(new SignUpClickListener(this, 3));
        findViewById(R.id.tv_privacy_policy).setOnClickListener(new SignUpClickListener(this, 4));
        findViewById(R.id.rl_sign_up_pro).setOnClickListener(new SignUpClickListener(this, 5));
        findViewById(R.id.btn_register).setOnClickListener(new SignUpClickListener(this, 6));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and a non-null URI is handled; a cancelled pick or
        // any other request leaves imagePath and the preview unchanged.
        if (requestCode != 1 || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri data2 = data.getData();
        // The path is stored before the bitmap is decoded, so if getBitmap throws IOException the
        // path is kept while the preview keeps its previous image.
        this.imagePath = this.utils.getPath(data2);
        try {
            Bitmap localBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data2);
            this.profileImage.setImageBitmap(localBitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For request 102, an empty result array, as happens when the request is interrupted, or a
        // first entry that was not granted shows a toast. Only the first permission is checked,
        // and super is called in every case.
        if (requestCode == 102 && ((grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED))) {
            Toast.makeText(this, getResources().getString(R.string.err_cannot_use_features), Toast.LENGTH_SHORT).show();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
