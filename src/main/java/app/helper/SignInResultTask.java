package app.helper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.dc.radio.R;

import app.callback.CallbackDispatcher;
import app.util.ApiConfig;
import lantevik.voxradio.activity.MainActivity;
import lantevik.voxradio.activity.SignInActivity;
import network.StreamUtils;
import org.json.JSONObject;
import utils.ApiClient;

/**
 * Shows the outcome of a portal sign-in on the UI thread: 0 network failure, 1 HTTP error,
 * 2 success, 3 no portal accepted the credentials, 4 no portal list, 5 unreadable reply.
 */
public final class SignInResultTask implements Runnable {
    public final ApiConfig request;
    public final int kind;

    public SignInResultTask(ApiConfig request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        // request.owner must be a SignInActivity. For kind 2, holder carries the email and store
        // the password.
        SignInActivity activity = (SignInActivity) request.owner;
        if (kind == 2) {
            // The portal check tells only yes or no, so the user id is asked of the API before the
            // session is marked signed in.
            String email = (String) request.holder, password = (String) request.store;
            new Thread(() -> {
                // This stays empty when the request or the parse fails, or when the reply has no
                // user_id.
                String uid = "";
                try {
                    // This is a blocking network read, so it runs on the background thread. The id
                    // is the user_id of the first LANTEVIK_APP entry.
                    uid = new JSONObject(StreamUtils.readString(new ApiClient(activity).buildRequest("user_login", 0, "", "", email,
                            password, "", "", "", "", "", "", "", "", null))).getJSONArray("LANTEVIK_APP").getJSONObject(0).optString("user_id");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String userId = uid;
                // Starting and finishing activities must happen on the UI thread.
                activity.runOnUiThread(() -> openMain(activity, userId));
            }).start();
        } else if (kind == 0) {
            Toast.makeText(activity, activity.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
        } else if (kind == 3) {
            Toast.makeText(activity, activity.getString(R.string.err_unauthorized_access), Toast.LENGTH_SHORT).show();
        } else {
            // Kinds 1, 4, 5 and any other value share the server message.
            Toast.makeText(activity, activity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
        }
    }

    private static void openMain(SignInActivity activity, String uid) {
        ApiConfig session = new ApiConfig(activity);
        SharedPreferences.Editor editor = (SharedPreferences.Editor) session.owner;
        // Both the uid and the login type pass through encrypt before they are stored.
        editor.putString("uid", ((CallbackDispatcher) session.holder).encrypt(uid));
        editor.putString("loginType", ((CallbackDispatcher) session.holder).encrypt("Normal"));
        editor.putBoolean("firstopen", false);
        // An empty uid leaves the session signed out, and MainActivity opens either way.
        session.setLoggedIn(!uid.isEmpty());
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
