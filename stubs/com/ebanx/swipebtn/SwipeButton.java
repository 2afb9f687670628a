// Stand-in for the swipe-button library's SwipeButton: a button that turns active when swiped across and reports the state.
package com.ebanx.swipebtn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class SwipeButton extends AppCompatTextView {

    private OnStateChangeListener onStateChangeListener;
    private boolean active;
    private float downX;

    public SwipeButton(Context context) {
        super(context);
    }

    public SwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        onStateChangeListener = listener;
    }

    public boolean isActive() {
        return active;
    }

    public void toggleState() {
        active = !active;
        if (onStateChangeListener != null) {
            onStateChangeListener.onStateChange(active);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (event.getX() - downX > getWidth() / 2f) {
                toggleState();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        toggleState();
        return true;
    }
}
