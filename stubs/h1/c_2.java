// Stand-in for Play Core's task listener queue (R8 name), only the members this app calls.
package h1;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class c_2 {

    private final List<OnCompleteListener> listeners = new ArrayList<>();

    public c_2() {
    }

    public c_2(Object owner, Runnable runnable, int kind) {
    }

    public synchronized void add(OnCompleteListener listener) {
        listeners.add(listener);
    }

    public void z0(Task task) {
        List<OnCompleteListener> pending;
        synchronized (this) {
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener listener : pending) {
            listener.onComplete(task);
        }
    }
}
