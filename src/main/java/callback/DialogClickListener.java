package callback;

import android.content.DialogInterface;

import lantevik.voxradio.activity.SplashActivity;

/**
 * Buttons of the splash error dialog: 0 retries the start, 1 leaves the app.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;
    public final int kind;

    public DialogClickListener(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed first for either button.
        dialog.dismiss();
        // Any kind other than 0 finishes the activity, not only 1.
        if (kind == 0) {
            activity.navigateNext();
        } else {
            activity.finish();
        }
    }
}
