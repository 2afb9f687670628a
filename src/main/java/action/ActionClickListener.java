package action;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.net.GenericWrapper;

/**
 * type 7 is the upgrade dialog's update button: it opens the app's store page and closes the
 * dialog.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Only type 7 is acted on; any other type ignores the click.
     */
    public final int type;
    public final GenericWrapper owner;
    public final Activity activity;

    public ActionClickListener(int type, GenericWrapper owner, Activity activity) {
        this.type = type;
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (this.type == 7) {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
            // The owner gets true only after startActivity returns; if no app can open the link,
            // startActivity throws and this line is not reached.
            this.owner.onResult(true);
        }
    }
}
