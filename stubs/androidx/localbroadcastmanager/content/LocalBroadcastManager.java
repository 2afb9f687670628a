// Stand-in for androidx LocalBroadcastManager, only the members this app calls; broadcasts are not delivered.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class LocalBroadcastManager {

    public static LocalBroadcastManager getInstance(Context context) {
        return new LocalBroadcastManager();
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
    }

    public boolean sendBroadcast(Intent intent) {
        return false;
    }
}
