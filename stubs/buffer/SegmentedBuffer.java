// Stand-in for Okio's Buffer, only the members this app calls.
package buffer;

import java.nio.charset.Charset;

/**
 * Members return fixed values and consume nothing, unlike Okio's Buffer.
 */
public class SegmentedBuffer {
    public BufferSegment head;

    public byte getByte(long pos) {
        return 0;
    }

    public String readString(long byteCount, Charset charset) {
        return "";
    }

    public void skip(long byteCount) {
    }
}
