package app.callback;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import lantevik.voxradio.activity.MainActivity;

/**
 * In-app review steps of MainActivity: 0 keeps the review info once the request succeeds,
 * 1 closes the app after the review flow.
 */
public final class ReviewCallback implements OnCompleteListener {

    public final MainActivity activity;
    public final int kind;

    public ReviewCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        // Kind 0 keeps the info only on success, so a failed request leaves reviewInfo as it was.
        if (kind == 0) {
            if (task.isSuccessful()) {
                activity.reviewInfo = (ReviewInfo) task.getResult();
            }
        } else {
            // Any kind other than 0 finishes the activity, whether or not the flow succeeded.
            activity.finish();
        }
    }
}
