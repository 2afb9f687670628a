package events;

/**
 * Player state event: type "buffer" with isBuffering, or another type with the playing state.
 */
public final class BufferEvent {
    public String type;
    public Boolean isBuffering;

    public BufferEvent(String type, Boolean isBuffering) {
        this.type = type;
        this.isBuffering = isBuffering;
    }
}
