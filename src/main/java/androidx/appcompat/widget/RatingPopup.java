package androidx.appcompat.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.dc.radio.R;

import app.radio.ContentLoadTask;
import app.util.ApiConfig;
import callback.RequestCallback;
import utils.ApiClient;

/**
 * Like / dislike popup of a radio row (the app's own class in an AppCompat-looking package).
 * The callback gets the result.
 */
public class RatingPopup {
    public ProgressDialog progressDialog;
    public RequestCallback callback;
    public Activity activity;

    public RatingPopup(Activity activity, RequestCallback callback) {
        this.activity = activity;
        this.callback = callback;
        // Made once per popup; this class never shows it and only dismisses it in dismissProgress.
        this.progressDialog = new ProgressDialog(activity);
        this.progressDialog.setMessage(activity.getString(R.string.loading));
        this.progressDialog.setCancelable(false);
    }

    /**
     * Asks for a like or a dislike of the radio and sends it; the callback gets the new totals.
     */
    public void show(String id, String likes, String dislikes) {
        // The dialog has only the two buttons; the totals passed on already include this vote.
        new AlertDialog.Builder(activity)
                .setPositiveButton(R.string.like, (d, which) -> send(id, "like", count(likes, 1), count(dislikes, 0)))
                .setNegativeButton(R.string.dislike, (d, which) -> send(id, "dislike", count(likes, 0), count(dislikes, 1)))
                .show();
    }

    public void send(String id, String rate, String likes, String dislikes) {
        ApiClient apiClient = new ApiClient(activity);
        if (apiClient.isNetworkAvailable()) {
            // The new totals and this popup go to the task's ApiConfig; the request carries the
            // radio id, the user's uid and the rate word.
            new ContentLoadTask(new ApiConfig(likes, dislikes, this, 0), apiClient.buildRequest("radio_like", 0, id, "", "", "",
                    new ApiConfig(activity).getUid(), "", "", "", "", "", "", rate, null)).execute();
        } else {
            // With no network, nothing is sent and the callback gets no result.
            Toast.makeText(activity, activity.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds a vote to a count string; a value that is not a number counts as 0. For example,
     * count("12", 1) is "13", and count(null, 1) is "1".
     */
    public static String count(String value, int add) {
        try {
            return String.valueOf(Integer.parseInt(value) + add);
        } catch (NumberFormatException e) {
            return String.valueOf(add);
        }
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
