// Stand-in for Play services' Task, only the members this app calls; continuations run at once.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public class Task<TResult> {
    TResult result;
    Exception exception;

    /**
     * True even before a result is set, unlike Play services, where an unfinished task is not
     * successful.
     */
    public boolean isSuccessful() {
        return exception == null;
    }

    public TResult getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    @SuppressWarnings("unchecked")
    public <R> Task<R> continueWith(Executor executor, Continuation<? super TResult, R> continuation) {
        Task<R> next = new Task<>();
        try {
            next.result = ((Continuation<TResult, R>) continuation).then(this);
        } catch (Exception e) {
            next.exception = e;
        }
        return next;
    }

    @SuppressWarnings("unchecked")
    public <R> Task<R> continueWithTask(Executor executor, Continuation<? super TResult, Task<R>> continuation) {
        try {
            return ((Continuation<TResult, Task<R>>) continuation).then(this);
        } catch (Exception e) {
            Task<R> failed = new Task<>();
            failed.exception = e;
            return failed;
        }
    }
}
