package lantevik.voxradio.activity;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.nemosofts.view.ViewClickListener;

import com.dc.radio.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import app.callback.CallbackDispatcher;
import app.util.ApiConfig;

import config.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-in screen. Stored credentials are tried automatically on open, before the user touches
 * anything.
 */
public class SignInActivity extends AppCompatActivity {

    public EditText emailInput, passwordInput;
    public TextView loginButton;
    public static final int defaultCode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        emailInput = findViewById(R.id.et_login_email);
        passwordInput = findViewById(R.id.et_login_password);
        loginButton = findViewById(R.id.tv_login_btn);

        SharedPreferences sharedPreferences = getSharedPreferences("user_credentials", MODE_PRIVATE);
        String email = sharedPreferences.getString("email", "");
        // The password is kept encrypted; one that does not decrypt (or none) gives null.
        String password = ((CallbackDispatcher) new ApiConfig(this).holder).decrypt(sharedPreferences.getString("password", ""));
        // Auto-login runs only when an email was saved and the stored password decrypted. The
        // empty-string default means nothing was saved.
        if (!email.isEmpty() && password != null) {
            requestLogin(email, password);
        }

        // Each listener code selects the action for the view it is attached to, so the codes must
        // stay in step with ViewClickListener.
        loginButton.setOnClickListener(new ViewClickListener(this, 10));
        findViewById(R.id.tv_sign_up).setOnClickListener(new ViewClickListener(this, 12));
        findViewById(R.id.tv_forgot_pass).setOnClickListener(new ViewClickListener(this, 13));

    }

    /**
     * The request has no body. Email and password travel with the ApiConfig callback, which
     * handles the reply off the main thread.
     */
    public final void requestLogin(String email, String password) {
        // Create HTTP client
        OkHttpClient httpClient = new OkHttpClient();
        // Create request builder
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(AppConfig.serverUrl + "radio.php");
        Request request = requestBuilder.build();
        // Send asynchronously; the callback receives the credentials
        httpClient.newCall(request).enqueue(new ApiConfig(SignInActivity.this, email, password, 18, 0));
    }


    /**
     * Blocking call that uses execute() on the calling thread, so it must not run on the Android
     * main thread. It returns true only when the HTTP call succeeds, the JSON has both user_info
     * and server_info, and user_info.auth is 1. Any IO or JSON error gives false.
     */
    public static boolean checkAuthentication(SignInActivity loginActivity, String url, String username, String password) {
        boolean isAuthenticated = false;

        // Create HTTP client
        OkHttpClient httpClient = new OkHttpClient();
        // Create request builder
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        // The credentials go in the form body, not in the URL.
        requestBuilder.post(new FormBody.Builder().add("username", username).add("password", password).build());
        Request request = requestBuilder.build();

        try {
            Response response = httpClient.newCall(request).execute();

            if (response.isSuccessful()) {
                // Get the response body as a string
                String responseBody = response.body().string();
                // Parse the response body as JSON
                JSONObject jsonResponse = new JSONObject(responseBody);

                // Check if required objects exist in the JSON response
                if (jsonResponse.has("user_info") && jsonResponse.has("server_info")) {
                    // Check if user_info object contains the auth parameter
                    JSONObject userInfo = jsonResponse.getJSONObject("user_info");
                    // optInt falls back to 0, so a missing or non-numeric auth counts as not
                    // authenticated.
                    if (userInfo.optInt("auth", 0) == 1) {
                        isAuthenticated = true;
                    }
                }
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return isAuthenticated;
    }


}
