// Stand-in for ContextCompat (R8 name), only the members this app calls.
package e0;

import android.content.Context;

public final class k_2 {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
