// Stand-in for the swipe-button library's OnStateChangeListener.
package com.ebanx.swipebtn;

public interface OnStateChangeListener {

    void onStateChange(boolean active);
}
