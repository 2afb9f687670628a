package lantevik.voxradio.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.nemosofts.AppCompat;
import androidx.nemosofts.AppCompatActivity;

import com.dc.radio.R;
import com.facebook.appevents.i_2;

import callback.SuggestionClickListener;

import java.io.IOException;

import app.util.ApiConfig;

import helper.WindowHelper;

import utils.ApiClient;

/**
 * Form for sending a suggestion made of a title, a description and an optional image. onCreate
 * sets up the toolbar, a loading dialog that cannot be cancelled, the input views and an ad in
 * ll_adView. The back arrow, the image area and the submit button each get a
 * SuggestionClickListener with codes 0, 1 and 2. The actual actions live in that listener and work
 * on this activity's public fields. A picked image returns through onActivityResult, which fills
 * imagePath and the preview.
 */
public class SuggestionActivity extends AppCompatActivity {

    public ApiClient utils;
    public ApiConfig settings;
    public String imagePath;
    public ProgressDialog progressDialog;
    public ImageView imagePreview;
    public TextView descriptionInput, titleInput;
    public static final int defaultCode = 0;

    /**
     * imagePath starts as an empty string, not null, so anything that reads it sees "" until an
     * image has been picked.
     */
    public SuggestionActivity() {
        this.imagePath = "";
    }

    @Override
    public final int setLayoutResourceId() {
        return R.layout.activity_suggestion;
    }

    @Override
    public final int setAppCompat() {
        return AppCompat.COMPAT();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The keep-screen-on flag is added before super.onCreate, so it is already in force while
        // the base activity sets itself up.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);

        utils = new ApiClient(this);
        settings = new ApiConfig(this);

        WindowHelper.setup(this);
        i_2.f(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The navigation listener with code 0 is attached only when an action bar exists; without
        // one the toolbar arrow has no listener.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new SuggestionClickListener(this, defaultCode));
        }

        progressDialog = new ProgressDialog(this, R.style.ThemeDialog);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        // Back or an outside tap will not close this dialog; it stays until code dismisses it.
        progressDialog.setCancelable(false);

        imagePreview = findViewById(R.id.iv_sugg);
        descriptionInput = findViewById(R.id.et_description);
        titleInput = findViewById(R.id.et_title);

        findViewById(R.id.ll_sugg).setOnClickListener(new SuggestionClickListener(this, 1));
        findViewById(R.id.button_sugg_submit).setOnClickListener(new SuggestionClickListener(this, 2));

        LinearLayout adContainer = findViewById(R.id.ll_adView);
        utils.loadAd(adContainer);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any request other than 1, cancelled picks and intents without a URI are
        // ignored, which leaves the previous image and path in place.
        if (requestCode != 1 || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri data2 = data.getData();
        // The path is saved before the bitmap is decoded; if decoding throws IOException the path
        // stays set while the preview keeps its old image.
        this.imagePath = this.utils.getPath(data2);
        try {
            Bitmap localBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data2);
            this.imagePreview.setImageBitmap(localBitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result of request 102 is checked, and an empty array counts as
        // denied; super runs either way.
        if (requestCode == 102 && ((grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED))) {
            Toast.makeText(this, getResources().getString(R.string.err_cannot_use_features), Toast.LENGTH_SHORT).show();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


}
