package message;

import android.app.AlertDialog;
import android.content.Context;

import com.dc.radio.R;

/**
 * Shows a message from the server in a dialog with an OK button.
 */
public final class MessageDialog {

    public final AlertDialog dialog;

    public MessageDialog(Context context, String message) {
        // show() displays the dialog at once. OK has no listener, so it only dismisses.
        dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
