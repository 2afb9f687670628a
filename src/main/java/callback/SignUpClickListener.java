package callback;

import android.content.Intent;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dc.radio.R;

import java.io.File;

import app.radio.SignUpTask;
import app.ui.DispatchHandler;

import config.AppConfig;

import lantevik.voxradio.activity.SignInActivity;
import lantevik.voxradio.activity.SignUpActivity;
import lantevik.voxradio.activity.WebActivity;

/**
 * SignUpActivity actions: 0 male, 1 female, 2 back to sign-in, 3 terms, 4 privacy policy,
 * 5 pick a profile image, 6 register.
 */
public final class SignUpClickListener implements View.OnClickListener {

    public final SignUpActivity activity;
    public final int kind;

    public SignUpClickListener(SignUpActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.gender = "Male";
                break;
            case 1:
                activity.gender = "Female";
                break;
            case 2:
                // CLEAR_TOP reuses a sign-in screen already in the stack and closes the screens
                // above it; this screen then finishes itself.
                activity.startActivity(new Intent(activity, SignInActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("from", ""));
                activity.finish();
                break;
            case 3:
                openPage(v, "terms.html");
                break;
            case 4:
                openPage(v, "privacy.html");
                break;
            case 5:
                activity.utils.pickImage(activity);
                break;
            default:
                register();
                break;
        }
    }

    private void openPage(View v, String page) {
        Intent intent = new Intent(activity, WebActivity.class);
        // serverUrl is expected to end in "/", giving serverUrl followed by "terms.html".
        intent.putExtra("web_url", AppConfig.serverUrl + page);
        // The page title is the tapped text, or empty when the view is not a TextView.
        intent.putExtra("page_title", v instanceof TextView ? ((TextView) v).getText().toString() : "");
        activity.startActivity(intent);
    }

    private void register() {
        // Name, email and phone are trimmed. Passwords are not, so spaces count and the
        // confirmation must match them exactly.
        String name = activity.fullNameInput.getText().toString().trim();
        String email = activity.emailInput.getText().toString().trim();
        String phone = activity.phoneInput.getText().toString().trim();
        String password = activity.passwordInput.getText().toString();
        String confirm = activity.confirmPasswordInput.getText().toString();
        // Checks run in order; the first failure marks and focuses its field and stops, so only
        // one error shows at a time.
        if (name.isEmpty()) {
            activity.fullNameInput.setError(activity.getString(R.string.err_name));
            activity.fullNameInput.requestFocus();
            return;
        }
        // An empty email fails this pattern too.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            activity.emailInput.setError(activity.getString(R.string.err_email));
            activity.emailInput.requestFocus();
            return;
        }
        if (password.isEmpty()) {
            activity.passwordInput.setError(activity.getString(R.string.err_password));
            activity.passwordInput.requestFocus();
            return;
        }
        if (!password.equals(confirm)) {
            activity.confirmPasswordInput.setError(activity.getString(R.string.err_password_not_match));
            activity.confirmPasswordInput.requestFocus();
            return;
        }
        // Network is checked only after the input passes, so input errors are reported even when
        // offline.
        if (!activity.utils.isNetworkAvailable()) {
            Toast.makeText(activity, activity.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty imagePath sends no file; imagePath itself must not be null.
        File image = activity.imagePath.isEmpty() ? null : new File(activity.imagePath);
        new SignUpTask(new DispatchHandler(activity, 22),
                activity.utils.buildRequest("user_register", 0, "", name, email, password, "", phone, activity.gender, "", "", "", "", "", image)).execute();
    }
}
