/*
 * Shows a page in a WebView, taking the address from the web_url extra and the toolbar title from
 * the page_title extra. Loading progress is reported to pb_web through ProgressWebChromeClient.
 * The Back key steps through the WebView's history before it leaves the screen.
 */
package lantevik.voxradio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.nemosofts.AppCompat;
import androidx.nemosofts.AppCompatActivity;
import androidx.nemosofts.view.ViewClickListener;

import com.dc.radio.R;
import com.facebook.appevents.i_2;

import callback.CustomWebViewClient;
import callback.ProgressWebChromeClient;

import helper.WindowHelper;

import utils.ApiClient;

public class WebActivity extends AppCompatActivity {

    public WebView webView;
    public static final int defaultCode = 0;

    @Override
    public final int setLayoutResourceId() {
        return R.layout.activity_web;
    }

    @Override
    public final int setAppCompat() {
        return AppCompat.COMPAT();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowHelper.setup(this);
        i_2.f(this);

        Intent intent = getIntent();
        // getStringExtra returns null when an extra is missing, so callers need to supply both
        // web_url and page_title.
        String mWeb = intent.getStringExtra("web_url");
        String mTitle = intent.getStringExtra("page_title");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Unlike the toolbar listener in SuggestionActivity, this one is attached even when there
        // is no action bar; ViewClickListener code 11 decides what the arrow does.
        toolbar.setNavigationOnClickListener(new ViewClickListener(this, 11));
        setTitle(mTitle);

        ProgressBar progressBar = findViewById(R.id.pb_web);
        webView = findViewById(R.id.web);
        webView.setWebViewClient(new CustomWebViewClient());
        webView.setWebChromeClient(new ProgressWebChromeClient(progressBar));
        // JavaScript is turned on before loadUrl, so scripts on the very first page can already
        // run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(mWeb);

        LinearLayout adContainer = findViewById(R.id.ll_adView);
        new ApiClient(this).loadAd(adContainer);
    }

    @Override
    public final void onBackPressed() {
        // Back returns to the previous page while the WebView has history; only on its first page
        // does it fall through to the default behaviour and close the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

}
