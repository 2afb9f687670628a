// Stand-in for Play Core's completion-listener wrapper, only the members this app calls.
package tasks;

import androidx.emoji2.text.s_2;

public interface QueuedTask extends Task {
    void execute(s_2 task);
}
