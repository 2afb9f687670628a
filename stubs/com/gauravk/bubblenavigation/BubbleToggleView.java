// Stand-in for BubbleNavigation's BubbleToggleView: a bottom-bar item that can be active or not and carries a badge.
package com.gauravk.bubblenavigation;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class BubbleToggleView extends AppCompatTextView {

    private boolean active;
    private String badgeText;

    public BubbleToggleView(Context context) {
        this(context, null);
    }

    public BubbleToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        deactivate();
    }

    public boolean isActive() {
        return active;
    }

    public void activate() {
        active = true;
        setSelected(true);
        setAlpha(1f);
        setTypeface(null, Typeface.BOLD);
    }

    public void deactivate() {
        active = false;
        setSelected(false);
        setAlpha(0.6f);
        setTypeface(null, Typeface.NORMAL);
    }

    public void toggle() {
        if (active) {
            deactivate();
        } else {
            activate();
        }
    }

    /**
     * Only stored here; the library's view shows this text as a badge.
     */
    public void setBadgeText(String text) {
        badgeText = text;
    }

    public String getBadgeText() {
        return badgeText;
    }
}
