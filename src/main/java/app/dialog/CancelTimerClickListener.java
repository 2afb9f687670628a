package app.dialog;

import android.app.Activity;
import android.view.View;

import app.util.ApiConfig;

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
        if (kind == 2) {
            new ApiConfig((Activity) dialog.store).saveSleepTimer(false, 0L, 0);
        }
        dialog.dismissDialog();
    }
}
