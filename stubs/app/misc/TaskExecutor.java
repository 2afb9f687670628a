// Stand-in for Firebase Messaging's intent executors (R8-merged); runs each task at once.
package app.misc;

import java.util.concurrent.Executor;

public class TaskExecutor implements Executor {
    public final int kind;

    public TaskExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
