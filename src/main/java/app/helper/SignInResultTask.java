package app.helper;

import android.content.Intent;
import android.widget.Toast;

import com.dc.radio.R;

import app.util.ApiConfig;
import lantevik.voxradio.activity.MainActivity;
import lantevik.voxradio.activity.SignInActivity;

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
        SignInActivity activity = (SignInActivity) request.owner;
        if (kind == 2) {
            new ApiConfig(activity).setLoggedIn(true);
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        } else if (kind == 0) {
            Toast.makeText(activity, activity.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
        } else if (kind == 3) {
            Toast.makeText(activity, activity.getString(R.string.err_unauthorized_access), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
        }
    }
}
