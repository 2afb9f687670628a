// Stand-in for the block of androidx.core's ViewGroup descendants sequence, only the members this app calls.
package views;

import android.view.View;

public class DescendantsBlock {
    public final View view;

    public DescendantsBlock(View view, Object continuation) {
        this.view = view;
    }
}
