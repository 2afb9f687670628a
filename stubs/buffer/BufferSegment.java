// Stand-in for Okio's Segment, only the members this app calls.
package buffer;

public class BufferSegment {
    public byte[] data;
    public int pos;
    public int limit;
    public BufferSegment next;
}
