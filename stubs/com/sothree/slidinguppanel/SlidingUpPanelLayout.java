// Stand-in for AndroidSlidingUpPanel's SlidingUpPanelLayout: the second child is a bottom panel that expands or collapses.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingUpPanelLayout extends FrameLayout {

    public enum PanelState {
        EXPANDED,
        COLLAPSED,
        ANCHORED,
        HIDDEN,
        DRAGGING
    }

    private PanelState panelState = PanelState.COLLAPSED;
    private int panelHeight;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        panelHeight = (int) (68 * context.getResources().getDisplayMetrics().density);
    }

    public PanelState getPanelState() {
        return panelState;
    }

    public void setPanelState(PanelState state) {
        // Null or DRAGGING is silently ignored in this stub, unlike the library, which throws
        // IllegalArgumentException.
        if (state == null || state == PanelState.DRAGGING) {
            return;
        }
        panelState = state;
        if (getChildCount() < 2) {
            return;
        }
        View panel = getChildAt(1);
        panel.setVisibility(state == PanelState.HIDDEN ? View.GONE : View.VISIBLE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                state == PanelState.COLLAPSED ? panelHeight : ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
        panel.setLayoutParams(params);
    }

    public int getPanelHeight() {
        return panelHeight;
    }

    public void setPanelHeight(int height) {
        panelHeight = height;
        setPanelState(panelState);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setPanelState(panelState);
    }
}
