/*
 * Handles clicks for RadioSearchFragment: type 0 reloads the search, and any other type smoothly
 * scrolls the list back to position 0.
 */
package search;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final int type;
    public final RadioSearchFragment owner;

    public RetryClickListener(RadioSearchFragment ownerFragment, int buttonType) {
        this.type = buttonType;
        this.owner = ownerFragment;
    }

    @Override
    public final void onClick(View v) {
        int id;
        switch (this.type) {
            case 0:
                id = RadioSearchFragment.DEFAULT_INDEX;
                this.owner.loadRadios();
                break;
            default:
                this.owner.list.smoothScrollToPosition(0);
                break;
        }
    }
}
