package androidx.nemosofts.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dc.radio.R;

import lantevik.voxradio.activity.ForgotPasswordActivity;
import lantevik.voxradio.activity.SignInActivity;
import lantevik.voxradio.activity.SignUpActivity;

/**
 * 10: the sign-in button checks the fields and logs in; 11: the web page's toolbar back button;
 * 12 and 13: the sign-in screen's links to sign-up and to forgot password.
 */
public final class ViewClickListener implements View.OnClickListener {

    public final Activity activity;
    public final int kind;

    public ViewClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 10) {
            // Kind 10 works only from SignInActivity; the cast fails on any other activity.
            SignInActivity signIn = (SignInActivity) activity;
            // The e-mail is trimmed, but the password is sent as typed, spaces included.
            String email = signIn.emailInput.getText().toString().trim();
            String password = signIn.passwordInput.getText().toString();
            // The checks stop at the first empty field, which gets the error and the focus.
            if (email.isEmpty()) {
                signIn.emailInput.setError(signIn.getString(R.string.err_email));
                signIn.emailInput.requestFocus();
                return;
            }
            if (password.isEmpty()) {
                signIn.passwordInput.setError(signIn.getString(R.string.err_password));
                signIn.passwordInput.requestFocus();
                return;
            }
            signIn.requestLogin(email, password);
        } else if (kind == 12 || kind == 13) {
            // The sign-in screen stays on the stack below the opened one.
            activity.startActivity(new Intent(activity, kind == 12 ? SignUpActivity.class : ForgotPasswordActivity.class));
        } else {
            // Every other kind, 11 included, closes the activity.
            activity.finish();
        }
    }
}
