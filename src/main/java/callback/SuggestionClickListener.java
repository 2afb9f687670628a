package callback;

import android.view.View;
import android.widget.Toast;

import com.dc.radio.R;

import java.io.File;

import app.callback.CallbackDispatcher;
import app.radio.FavouriteTask;

import lantevik.voxradio.activity.SuggestionActivity;

import listeners.FilterListener;
import listeners.UploadListener;

/**
 * SuggestionActivity actions: 0 leaves the screen, 1 picks an image, 2 sends the suggestion; the
 * reply goes to the screen's upload handler.
 */
public final class SuggestionClickListener implements View.OnClickListener, FilterListener {

    public final SuggestionActivity activity;
    public final int kind;
    /**
     * Set in submit before the task starts; onStart and onActionResult dereference it, so they
     * must not run before a submit.
     */
    public UploadListener uploadListener;

    public SuggestionClickListener(SuggestionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Any kind other than 0 and 1 submits.
        if (kind == 0) {
            activity.finish();
        } else if (kind == 1) {
            activity.utils.pickImage(activity);
        } else {
            submit();
        }
    }

    private void submit() {
        String title = activity.titleInput.getText().toString().trim();
        String description = activity.descriptionInput.getText().toString().trim();
        // Title is checked before description; only the first empty field is marked.
        if (title.isEmpty()) {
            activity.titleInput.setError(activity.getString(R.string.err_title));
            activity.titleInput.requestFocus();
            return;
        }
        if (description.isEmpty()) {
            activity.descriptionInput.setError(activity.getString(R.string.err_description));
            activity.descriptionInput.requestFocus();
            return;
        }
        if (!activity.utils.isNetworkAvailable()) {
            Toast.makeText(activity, activity.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
            return;
        }
        // Created before the task runs so its onStart callback finds a listener.
        uploadListener = new CallbackDispatcher(activity, 3);
        File image = activity.imagePath.isEmpty() ? null : new File(activity.imagePath);
        new FavouriteTask(this, activity.utils.buildRequest("radio_suggest", 0, "", title, description, "",
                activity.settings.getUid(), "", "", "", "", "", "", "", image), 1).execute();
    }

    @Override
    public void onStart() {
        uploadListener.onStart();
    }

    @Override
    public void onActionResult(String result, String success, String message) {
        // Only result "1" passes success through as the first value; anything else sends "0".
        // result must not be null.
        uploadListener.onUploadResult(result.equals("1") ? success : "0", success, message);
    }
}
