// Stand-in for an R8-merged Play services Continuation; kind 11 answers -1.
package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class IndexedContinuation implements Continuation<Object, Object> {
    public final int kind;

    public IndexedContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Object then(Task<Object> task) {
        return kind == 11 ? -1 : task.getResult();
    }
}
