// Stand-in for AppCompat's AppCompatDelegateImpl as the night-mode manager's host, only the members this app calls.
package app.receiver;

import android.content.Context;

public class ReceiverHost {
    public final Context context;

    public ReceiverHost(Context context) {
        this.context = context;
    }
}
