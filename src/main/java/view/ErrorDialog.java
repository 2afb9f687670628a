package view;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Shows an error title and message with one button that closes it.
 */
public final class ErrorDialog {
    public final AlertDialog dialog;

    /**
     * Shown at construction; the button has no listener, so it only dismisses the dialog.
     */
    public ErrorDialog(Context context, String title, String message) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
