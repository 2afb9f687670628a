// Stand-in for EventBus's PendingPost, only the members this app calls.
package queue;

public class Node {
    public Node next;
}
