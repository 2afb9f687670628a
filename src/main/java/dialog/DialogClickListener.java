package dialog;

import android.view.View;

import app.net.GenericWrapper;

/**
 * type 0 is the upgrade dialog's cancel button and type 1 its close button; both close the dialog
 * and go on to the main screen.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final GenericWrapper owner;

    public DialogClickListener(GenericWrapper owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        // Both types end here with onResult(false), as the class note says.
        this.owner.onResult(false);
    }
}
