// Stand-in for Play Core's Task implementation (R8 name), only the members this app calls.
package androidx.emoji2.text;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import h1.c_2;

public class s_2 extends Task {

    public final Object b = new Object();
    public boolean a;
    public Object d;
    public Object c = new c_2();
    private Exception exception;

    public void n(Exception error) {
        synchronized (b) {
            if (a) {
                throw new IllegalStateException("Task is already complete");
            }
            a = true;
            exception = error;
        }
        ((c_2) c).z0(this);
    }

    public s_2 a(OnCompleteListener listener) {
        ((c_2) c).add(listener);
        synchronized (b) {
            if (!a) {
                return this;
            }
        }
        ((c_2) c).z0(this);
        return this;
    }

    @Override
    public boolean isSuccessful() {
        synchronized (b) {
            return a && exception == null;
        }
    }

    @Override
    public Object getResult() {
        // Returns d even before completion or after a failure, whereas Play Core's getResult
        // throws in both cases.
        return d;
    }

    @Override
    public Exception getException() {
        return exception;
    }
}
