// Stand-in for Play Core's ReviewInfo implementation (R8 name), only the members this app calls.
package ba;

import android.app.PendingIntent;

import com.google.android.play.core.review.ReviewInfo;

public class a_2 extends ReviewInfo {

    public PendingIntent c;
    public boolean d;
}
