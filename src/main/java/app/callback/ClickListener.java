package app.callback;

import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.dc.radio.R;

import app.radio.FavouriteTask;

import lantevik.voxradio.activity.ForgotPasswordActivity;

import listeners.FilterListener;

/**
 * ForgotPasswordActivity actions: 0 leaves the screen, 1 sends the reset request for the entered
 * e-mail and reports the server's answer.
 */
public final class ClickListener implements View.OnClickListener, FilterListener {

    public final ForgotPasswordActivity activity;
    public final int kind;

    public ClickListener(ForgotPasswordActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        String email = activity.emailInput.getText().toString().trim();
        // Checks the e-mail's shape, not only that it is filled in; an invalid address stops here
        // with an error and focus.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            activity.emailInput.setError(activity.getString(R.string.err_email));
            activity.emailInput.requestFocus();
            return;
        }
        // With no network, nothing is sent and the screen stays open.
        if (!activity.appHelper.isNetworkAvailable()) {
            Toast.makeText(activity, activity.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
            return;
        }
        // The task reports back through this listener's onStart and onActionResult.
        new FavouriteTask(this, activity.appHelper.buildRequest("forgot_pass", 0, "", "", email, "", "", "", "", "", "", "", "", "", null), 1).execute();
    }

    @Override
    public void onStart() {
        // The loading dialog opens before the request and is dismissed in onActionResult on every
        // outcome.
        activity.loadingDialog.show();
    }

    @Override
    public void onActionResult(String result, String success, String message) {
        activity.loadingDialog.dismiss();
        // A result other than "1" means no usable answer, and the server's message is not shown.
        if (!result.equals("1")) {
            Toast.makeText(activity, activity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        // The screen closes only on success; otherwise the message shows and the user can try
        // again.
        if (success.equals("1")) {
            activity.finish();
        }
    }
}
