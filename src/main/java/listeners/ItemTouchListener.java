package listeners;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeSectionListener;

/**
 * Turns a tap on a row of a RecyclerView into a click on the row's position.
 */
public final class ItemTouchListener implements RecyclerView.OnItemTouchListener {

    public final HomeSectionListener listener;
    public final GestureDetector detector;

    public ItemTouchListener(Context context, HomeSectionListener listener) {
        this.listener = listener;
        // Returning true only on single tap up means onTouchEvent reports a finished tap and
        // nothing else. Drags and long presses are not taken as clicks.
        this.detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        if (child != null && detector.onTouchEvent(e)) {
            // For a row being removed this position can be RecyclerView.NO_POSITION (-1). It is
            // passed on unchanged.
            listener.onClick(view.getChildAdapterPosition(child));
            // Returning true takes over the gesture. Later events go to the empty onTouchEvent,
            // not to the row's views.
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
