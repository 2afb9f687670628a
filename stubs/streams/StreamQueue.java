// Stand-in for an unidentified library stream queue, only the members this app calls.
package streams;

import java.util.ArrayDeque;
import java.util.Queue;

public class StreamQueue {
    public final Queue<Object> queue = new ArrayDeque<>();
}
