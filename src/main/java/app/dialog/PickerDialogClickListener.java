package app.dialog;

import android.view.View;

import app.util.ApiConfig;

/**
 * Close (0) and cancel (1) buttons of the sleep-timer picker dialog.
 */
public final class PickerDialogClickListener implements View.OnClickListener {
    public final ApiConfig dialog;
    public final int kind;

    public PickerDialogClickListener(ApiConfig dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Every kind only closes the dialog, and kind is not read here.
        dialog.dismissDialog();
    }
}
