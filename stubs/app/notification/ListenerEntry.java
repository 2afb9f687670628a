// Stand-in for ExoPlayer's EventDispatcher.HandlerAndListener, only the members this app calls.
package app.notification;

import events.EventCallback;

public class ListenerEntry {
    public final EventCallback listener;
    public boolean removed;

    public ListenerEntry(EventCallback listener) {
        this.listener = listener;
    }
}
