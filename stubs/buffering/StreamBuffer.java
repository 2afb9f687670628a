// Stand-in for an unidentified library stream holder, only the members this app calls.
package buffering;

public class StreamBuffer {
    public Object streamQueue;
}
