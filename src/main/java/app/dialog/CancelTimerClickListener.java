package app.dialog;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import app.util.ApiConfig;

import lantevik.voxradio.utils.receiver.TimeReceiver;

/**
 * Buttons of the running-timer dialog: close (0), keep the timer (1), stop the timer (2).
 */
public final class CancelTimerClickListener implements View.OnClickListener {
    public final ApiConfig dialog;
    public final int kind;

    public CancelTimerClickListener(ApiConfig dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 2 cancels the alarm. Kinds 0 and 1 just close the dialog.
        if (kind == 2) {
            Activity activity = (Activity) dialog.store;
            // The alarm is found by the id stored under sleepTimeID, which reads as 0 when none
            // was stored.
            TimeReceiver.cancel(activity, ((SharedPreferences) new ApiConfig(activity).store).getInt("sleepTimeID", 0));
        }
        dialog.dismissDialog();
    }
}
