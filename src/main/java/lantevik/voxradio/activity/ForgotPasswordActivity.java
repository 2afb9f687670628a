/*
 * Shows the forgot-password form, made of an email field, a send button and an ad banner.
 * ClickListener mode 0 handles toolbar navigation and mode 1 handles sending.
 */
package lantevik.voxradio.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.nemosofts.AppCompat;
import androidx.nemosofts.AppCompatActivity;

import com.dc.radio.R;
import com.facebook.appevents.i_2;

import app.callback.ClickListener;

import helper.WindowHelper;

import utils.ApiClient;

public class ForgotPasswordActivity extends AppCompatActivity {

    public static final int NO_VALUE = 0;

    public ProgressDialog loadingDialog;
    public ApiClient appHelper;
    public EditText emailInput;

    @Override
    public final int setAppCompat() {
        return AppCompat.COMPAT();
    }

    @Override
    public final int setLayoutResourceId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowHelper.setup(this);
        i_2.f(this);

        appHelper = new ApiClient(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Mode 0 of the shared ClickListener handles the toolbar's up arrow.
        toolbar.setNavigationOnClickListener(new ClickListener(this, 0));

        // The dialog is non-cancellable, so back presses and outside taps do not dismiss it once
        // it is shown.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getString(R.string.loading));
        loadingDialog.setCancelable(false);

        emailInput = findViewById(R.id.et_forgot_email);

        View sendLink = findViewById(R.id.tv_btn_forgot_send);
        // The send button uses the same listener class with mode 1.
        sendLink.setOnClickListener(new ClickListener(this, 1));

        LinearLayout adView = findViewById(R.id.ll_adView);
        // ApiClient loads the banner into ll_adView.
        appHelper.loadAd(adView);
    }
}
