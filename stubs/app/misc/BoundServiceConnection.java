// Stand-in for Firebase Messaging's WithinAppServiceConnection; the messaging service is not rebuilt.
package app.misc;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class BoundServiceConnection {
    public final Context context;

    public BoundServiceConnection(Context context) {
        this.context = context;
    }

    public Task<Void> sendIntent(Intent intent) {
        // Delivers nothing and succeeds at once, unlike Firebase's bound delivery.
        return Tasks.forResult(null);
    }
}
