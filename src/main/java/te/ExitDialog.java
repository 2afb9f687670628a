package te;

import android.app.Activity;
import android.app.AlertDialog;

import com.dc.radio.R;

/**
 * Asks before leaving the app; yes finishes the activity.
 */
public final class ExitDialog {
    public final AlertDialog dialog;

    /**
     * Shown at once; "no" has no listener, so it only closes the dialog.
     */
    public ExitDialog(Activity activity) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.exit)
                .setPositiveButton(android.R.string.yes, (d, which) -> activity.finish())
                .setNegativeButton(android.R.string.no, null)
                .show();
    }
}
