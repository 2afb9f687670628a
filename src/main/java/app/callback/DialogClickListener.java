package app.callback;

import android.content.DialogInterface;

/**
 * Dialog button that only closes the dialog.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Whatever the kind or the button, the dialog is only dismissed.
        dialog.dismiss();
    }
}
