// Stand-in for Firebase Messaging's start-service continuation; passes the result on.
package messaging;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DeliveryContinuation implements Continuation<Object, Task<Object>> {
    public DeliveryContinuation(Context context, Intent intent, boolean foreground) {
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        return Tasks.forResult(task.getResult());
    }
}
