package callback;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps followed links inside the WebView.
 */
public final class CustomWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loading the URL here keeps the link in this WebView instead of
        // handing it to another app.
        view.loadUrl(url);
        return true;
    }
}
