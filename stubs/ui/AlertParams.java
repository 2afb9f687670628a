// Stand-in for appcompat's AlertController.AlertParams as this app reaches it (R8-inlined fields of AlertDialog.Builder).
package ui;

import android.content.DialogInterface;

public class AlertParams {

    public CharSequence message;
    public boolean cancelable = true;
    public CharSequence retryText;
    public DialogInterface.OnClickListener retryListener;
    public CharSequence exitText;
    public DialogInterface.OnClickListener exitListener;
}
