// Stand-in for AppCompat's night-mode BroadcastReceiver: passes each broadcast to its DynamicReceiver.
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ReceiverSystemEvent extends BroadcastReceiver {
    private final DynamicReceiver owner;

    public ReceiverSystemEvent(DynamicReceiver owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.handleEvent();
    }
}
