// Stand-in for Okio's Buffer, only the members this app calls (snapshots do not consume).
package bytes;

import java.util.Arrays;

public class Buffer {
    public long size;
    private byte[] data = new byte[0];

    public void write(ByteString s) {
        int old = data.length;
        data = Arrays.copyOf(data, old + s.data.length);
        System.arraycopy(s.data, 0, data, old, s.data.length);
        size = data.length;
    }

    public ByteString snapshot() {
        return new ByteString(data.clone());
    }

    public ByteString snapshot(int count) {
        return new ByteString(Arrays.copyOf(data, count));
    }
}
