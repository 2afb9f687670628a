// Stand-in for Play services' TaskCompletionSource, only the members this app calls.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    /**
     * A second call overwrites the result here; Play services throws once a task is complete.
     */
    public void setResult(TResult result) {
        task.result = result;
    }
}
