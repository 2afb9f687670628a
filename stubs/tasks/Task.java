// Stand-in for a Play Core task-queue element.
package tasks;

public interface Task {
}
