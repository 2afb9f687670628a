// Stand-in for appcompat's AlertDialog.Builder as this app reaches it (its params field written directly); built on the real builder.
package ui;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class AlertDialogBuilder extends AlertDialog.Builder {

    public final AlertParams params = new AlertParams();

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog create() {
        setMessage(params.message);
        setCancelable(params.cancelable);
        if (params.retryText != null) {
            setPositiveButton(params.retryText, params.retryListener);
        }
        if (params.exitText != null) {
            setNegativeButton(params.exitText, params.exitListener);
        }
        return super.create();
    }
}
