package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.widget.EditText;

import com.dc.radio.R;

import app.radio.FavouriteTask;
import app.ui.DispatchHandler;
import config.AppConfig;
import utils.ApiClient;

/**
 * Report dialog of a radio: the typed text is sent to the server, the result comes back through
 * DispatchHandler kind 23.
 */
public final class DialogBuilder {

    public Activity context;
    public ProgressDialog progressDialog;

    public DialogBuilder(Activity activity) {
        this.context = activity;
        // The progress dialog is not cancelable by the user, so it has to be dismissed through
        // hideProgress.
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.loading));
        dialog.setCancelable(false);
        this.progressDialog = dialog;
    }

    public void show(String id, String name) {
        Activity activity = context;
        // A new input for each dialog. The text is sent as typed, empty included.
        EditText input = new EditText(activity);
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.report) + " " + name)
                .setView(input)
                .setPositiveButton(R.string.report, (d, which) -> {
                    // Built without callbacks; it is only used to build the request.
                    ApiClient api = new ApiClient(activity);
                    // The radio id goes third and the typed text fourth; the reply goes to
                    // DispatchHandler kind 23 with this builder.
                    new FavouriteTask(new DispatchHandler(this, 23), api.buildRequest("radio_report", 0, id, input.getText().toString(),
                            "", "", AppConfig.userId, "", "", "", "", "", "", "", null), 0).execute();
                })
                .show();
    }

    public void hideProgress() {
        // The check lets this be called whether or not the dialog was shown.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
