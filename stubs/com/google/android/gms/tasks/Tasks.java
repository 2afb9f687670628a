// Stand-in for Play services' Tasks, only the members this app calls; work runs at once.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public final class Tasks {
    /**
     * The timeout is ignored here; Play services throws TimeoutException when it runs out.
     */
    public static <T> T await(Task<T> task, long timeout, TimeUnit unit) throws ExecutionException {
        if (task.exception != null) {
            throw new ExecutionException(task.exception);
        }
        return task.result;
    }

    public static <T> Task<T> forResult(T result) {
        Task<T> task = new Task<>();
        task.result = result;
        return task;
    }

    public static <T> Task<T> call(Executor executor, Callable<T> callable) {
        Task<T> task = new Task<>();
        try {
            task.result = callable.call();
        } catch (Exception e) {
            task.exception = e;
        }
        return task;
    }
}
